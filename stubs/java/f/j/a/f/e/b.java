// Stand-in for OkDownload's BreakpointInfo (f.j.a.f.e.b); only named by listener signatures.
package f.j.a.f.e;

public class b {
}
