// Stand-in for AndroidX AppCompatDialogFragment (DialogFragment logic on e.o.b.m).
package androidx.appcompat.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import e.o.b.b0;
import e.o.b.m;

public class AppCompatDialogFragment extends m {
    /** Style and theme; i0 is the theme the default dialog is built with. */
    public int h0;
    public int i0;
    /** The dialog, from onCreateDialog until the view is destroyed. */
    public Dialog o0;
    private boolean dismissed;
    private boolean viewDestroyed;

    public Dialog onCreateDialog(Bundle state) {
        return new AppCompatDialog(m0(), i0);
    }

    /** Show: adds this fragment under tag; the dialog is made and shown as the fragment starts. */
    public void F0(b0 manager, String tag) {
        dismissed = false;
        manager.fm.beginTransaction().add(this, tag).commit();
    }

    public void A0() {
        B0(false, false);
    }

    public void B0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (o0 != null && !fromOnDismiss) {
            o0.setOnDismissListener(null);
            o0.dismiss();
        }
        viewDestroyed = true;
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        FragmentTransaction tx = fm.beginTransaction().remove(this);
        if (allowStateLoss) tx.commitAllowingStateLoss();
        else tx.commit();
    }

    @Override
    public void onCreate(Bundle state) {
        if (state != null) {
            h0 = state.getInt("android:style", 0);
            i0 = state.getInt("android:theme", 0);
        }
        super.onCreate(state);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater inflater = super.onGetLayoutInflater(state);
        viewDestroyed = false;
        // A dialog is always made here, unlike AndroidX, which skips it when showsDialog is false;
        // the style in h0 is only saved and restored and is never applied to the dialog, as
        // AndroidX's setupDialog would.
        o0 = onCreateDialog(state);
        return inflater.cloneInContext(o0.getContext());
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) throw new IllegalStateException("DialogFragment can not be attached to a container view");
            o0.setContentView(view);
        }
        if (getActivity() != null) o0.setOwnerActivity(getActivity());
        o0.setOnDismissListener(d -> {
            if (!viewDestroyed) B0(true, true);
        });
        Bundle dialogState = state == null ? null : state.getBundle("android:savedDialogState");
        if (dialogState != null) o0.onRestoreInstanceState(dialogState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (o0 != null && !dismissed) {
            viewDestroyed = false;
            o0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (o0 != null) o0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (o0 != null) {
            viewDestroyed = true;
            o0.setOnDismissListener(null);
            o0.dismiss();
            o0 = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (o0 != null) out.putBundle("android:savedDialogState", o0.onSaveInstanceState());
        if (h0 != 0) out.putInt("android:style", h0);
        if (i0 != 0) out.putInt("android:theme", i0);
    }
}
