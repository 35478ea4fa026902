// Stand-in for AndroidX NotificationCompat.BigTextStyle (e.h.b.j_2): the expanded view shows the whole text.
package e.h.b;

import android.app.Notification;

public class j_2 {
    Notification.Style a() {
        return new Notification.BigTextStyle();
    }
}
