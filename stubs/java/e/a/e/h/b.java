// Stand-in for AndroidX ActivityResultContracts.OpenDocumentTree (e.a.e.h.b): the result is the picked Uri.
package e.a.e.h;

import android.app.Activity;
import android.content.Intent;

public abstract class b extends a {
    @Override
    public Object c(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
