// Stand-in for OkDownload's ResumeFailedCause (f.j.a.f.f.b); only named by listener signatures.
package f.j.a.f.f;

public enum b {
}
