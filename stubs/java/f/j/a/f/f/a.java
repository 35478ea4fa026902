// Stand-in for OkDownload's EndCause (f.j.a.f.f.a): how a task ended.
package f.j.a.f.f;

public enum a {
    /**
     * Only three of OkDownload's end causes exist here, so no task ends CANCELED, FILE_BUSY or
     * PRE_ALLOCATE_FAILED.
     */
    COMPLETED, ERROR, SAME_TASK_BUSY
}
