/*
 * Holds a two-level list: common lists CommonBean entries, and each entry has its own list of
 * solution strings.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class CommQualityCheckSolutionRetBean extends BaseRetBean {
    private List<CommQualityCheckSolutionRetBean.CommonBean> common;

    public List<CommQualityCheckSolutionRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommQualityCheckSolutionRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * Either level may be null, common if never set and solutions if an entry was built without
     * one, so callers check both before iterating.
     */
    public static class CommonBean {
        private List<String> solutions;

        public List<String> getSolutions() {
            return solutions;
        }

        public void setSolutions(List<String> solutions) {
            this.solutions = solutions;
        }
    }
}
