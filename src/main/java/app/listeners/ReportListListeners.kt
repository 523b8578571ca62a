package app.listeners

import app.model.Report

/**
 * Holds listeners for a call that yields a list of [Report]s.
 */
public class ReportListListeners {

    /**
     * Both default to shared no-op objects, so invoking an unset handler does nothing.
     */
    public var successHandler: (List<Report>) -> Unit = NoOpReportHandler
    public var errorHandler: (Throwable) -> Unit = NoOpReportErrorHandler

    private object NoOpReportHandler : (List<Report>) -> Unit {
        override operator fun invoke(result: List<Report>) {}
    }

    private object NoOpReportErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }
}
