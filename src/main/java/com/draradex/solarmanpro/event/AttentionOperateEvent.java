/*
 * Carries an attention flag and a refresh flag alongside the classT and action values handed to
 * BaseEvent; both flags stay changeable through setters after construction.
 */
package com.draradex.solarmanpro.event;

public class AttentionOperateEvent extends BaseEvent{
    private boolean attention;
    private boolean isNeedFresh;

    /**
     * Shorter form that defaults isNeedFresh to true.
     */
    public AttentionOperateEvent(String classT,String action,boolean attention ){
        this(classT,action,attention,true);

    }
    public AttentionOperateEvent(String classT,String action,boolean attention,boolean isNeedFresh){
        super(classT,action);
        this.attention = attention;
        this.isNeedFresh = isNeedFresh;

    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isNeedFresh() {
        return isNeedFresh;
    }

    public void setNeedFresh(boolean isNeedFresh) {
        this.isNeedFresh = isNeedFresh;
    }
}
