// Stand-in for XLog's PrinterSet (f.f.a.d.d_2): prints to each of its printers.
package f.f.a.d;

public class d_2 implements c {
    private final c[] printers;

    public d_2(c... printers) {
        this.printers = printers;
    }

    @Override
    public void a(int level, String tag, String message) {
        for (c printer : printers) {
            printer.a(level, tag, message);
        }
    }
}
