// Stand-in for AndroidX ActivityResultContract (e.a.e.h.a): makes the intent, parses the result.
package e.a.e.h;

import android.content.Context;
import android.content.Intent;

public abstract class a {
    public abstract Intent a(Context context, Object input);

    public abstract Object c(int resultCode, Intent data);
}
