// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult (e.a.e.h.d_2).
package e.a.e.h;

import android.content.Context;
import android.content.Intent;

public class d_2 extends a {
    @Override
    public Intent a(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object c(int resultCode, Intent data) {
        return new e.a.e.a(resultCode, data);
    }
}
