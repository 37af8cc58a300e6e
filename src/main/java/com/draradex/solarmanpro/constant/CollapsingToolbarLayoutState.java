package com.draradex.solarmanpro.constant;

/**
 * State of the collapsing toolbar, tracked so that changes happen only when the state moves.
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED, //完全展开状态
    COLLAPSED, //完全折叠状态
    INTERMEDIATE //中间状态
}
