// Stand-in for AndroidX NotificationManagerCompat (e.h.b.o), handing on to NotificationManager.
package e.h.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class o {
    private final NotificationManager manager;

    public o(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
