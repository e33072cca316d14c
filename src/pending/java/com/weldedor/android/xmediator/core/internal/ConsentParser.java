/*
 * Converts a SessionScope's ad repository report into a SessionScopeDto for nine fixed report
 * keys: show success, failure and request, click, load success, failure and request, dismiss and
 * reward. Each key found in the report's entries becomes a ReportValue holding that entry's value,
 * and a missing key stays null. When the scope is null, or none of the nine keys is present, the
 * result is null, so callers never receive a DTO whose summary is all nulls.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashMap;

public abstract class ConsentParser {
    public static SessionScopeDto toSessionScopeDto(SessionScope sessionScope) {
        if (sessionScope == null) {
            return null;
        }
        // Entries are looked up by the toString text of each ReportKey, and any other keys in the
        // map are ignored.
        LinkedHashMap entries = sessionScope.adRepositoryReport.entries;
        ReportEntry showSuccessEntry = (ReportEntry) entries.get(ReportKey.SHOW_SUCCESS.toString());
        ReportValue showSuccess;
        if (showSuccessEntry == null) {
            showSuccess = null;
        } else {
            // Only the entry's value is copied into a new ReportValue; the ReportEntry itself is
            // not passed on.
            showSuccess = new ReportValue(showSuccessEntry.value);
        }
        ReportEntry showFailureEntry = (ReportEntry) entries.get(ReportKey.SHOW_FAILURE.toString());
        ReportValue showFailure;
        if (showFailureEntry == null) {
            showFailure = null;
        } else {
            showFailure = new ReportValue(showFailureEntry.value);
        }
        ReportEntry showRequestEntry = (ReportEntry) entries.get(ReportKey.SHOW_REQUEST.toString());
        ReportValue showRequest;
        if (showRequestEntry == null) {
            showRequest = null;
        } else {
            showRequest = new ReportValue(showRequestEntry.value);
        }
        ReportEntry clickEntry = (ReportEntry) entries.get(ReportKey.CLICK.toString());
        ReportValue click;
        if (clickEntry == null) {
            click = null;
        } else {
            click = new ReportValue(clickEntry.value);
        }
        ReportEntry loadSuccessEntry = (ReportEntry) entries.get(ReportKey.LOAD_SUCCESS.toString());
        ReportValue loadSuccess;
        if (loadSuccessEntry == null) {
            loadSuccess = null;
        } else {
            loadSuccess = new ReportValue(loadSuccessEntry.value);
        }
        ReportEntry loadFailureEntry = (ReportEntry) entries.get(ReportKey.LOAD_FAILURE.toString());
        ReportValue loadFailure;
        if (loadFailureEntry == null) {
            loadFailure = null;
        } else {
            loadFailure = new ReportValue(loadFailureEntry.value);
        }
        ReportEntry loadRequestEntry = (ReportEntry) entries.get(ReportKey.LOAD_REQUEST.toString());
        ReportValue loadRequest;
        if (loadRequestEntry == null) {
            loadRequest = null;
        } else {
            loadRequest = new ReportValue(loadRequestEntry.value);
        }
        ReportEntry dismissEntry = (ReportEntry) entries.get(ReportKey.DISMISS.toString());
        ReportValue dismiss;
        if (dismissEntry == null) {
            dismiss = null;
        } else {
            dismiss = new ReportValue(dismissEntry.value);
        }
        ReportEntry rewardEntry = (ReportEntry) entries.get(ReportKey.REWARD.toString());
        ReportValue reward;
        if (rewardEntry == null) {
            reward = null;
        } else {
            reward = new ReportValue(rewardEntry.value);
        }
        ReportSummary summary;
        // With none of the nine keys present the summary stays null; for example, a report that
        // holds only an unrelated key produces a null DTO.
        if (showSuccess == null && showFailure == null && showRequest == null && click == null && loadSuccess == null
                && loadFailure == null && loadRequest == null && dismiss == null && reward == null) {
            summary = null;
        } else {
            summary = new ReportSummary(showSuccess, showFailure, showRequest, click, loadSuccess, loadFailure,
                    loadRequest, dismiss, reward);
        }
        if (summary != null) {
            return new SessionScopeDto(summary);
        }
        return null;
    }
}
