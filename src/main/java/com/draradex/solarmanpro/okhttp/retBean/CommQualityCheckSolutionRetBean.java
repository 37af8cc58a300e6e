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

    public static class CommonBean {
        private String solutions;

        public String getSolutions() {
            return solutions;
        }

        public void setSolutions(String solutions) {
            this.solutions = solutions;
        }
    }
}
