/*
 * Callbacks for a communication quality check: next question, re-check and contacting service.
 */
package com.draradex.solarmanpro.listener;

public interface CommQualityCheckOnItemClickListener {
    void onNextClick(int curQuestion);

    void onReCheck();

    void onContactService();

}
