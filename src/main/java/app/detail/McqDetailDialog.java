/*
 * Bottom-sheet dialog that shows one multiple-choice question. setupContent inflates the question
 * layout, binds every required view into binding, hides the content behind a branded loader and
 * enqueues the question request. McqDetailCallback later fills those views through binding. The
 * question id is kept in the fragment arguments, so a dialog recreated through the no-arg
 * constructor reads it back and repeats the request. The callback also reads mcqId for its view
 * event.
 */
package app.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.privefen.api.Server;
import com.privefen.app.R;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

import app.binding.McqDetailBinding;

public class McqDetailDialog extends BaseBottomSheetDialog {
    /**
     * -1 until the constructor replaces it, or setupContent reads it back from the arguments.
     */
    public long mcqId = -1;

    /**
     * Null until setupContent finds every view. McqDetailCallback writes to these views directly,
     * and the request is enqueued only after binding is assigned.
     */
    public McqDetailBinding binding;

    /**
     * Used when the fragment manager recreates the dialog.
     */
    public McqDetailDialog() {
    }

    /**
     * Writes the id to the field and to the arguments. setupContent overwrites the field from the
     * arguments, so the arguments decide which question loads.
     */
    public McqDetailDialog(long mcqId) {
        this.mcqId = mcqId;
        Bundle arguments = new Bundle();
        arguments.putLong("mcq_id", mcqId);
        setArguments(arguments);
    }

    @Override
    public void setupContent(AppCompatDialog dialog) {
        // Requires arguments to be set. getLong returns 0 when the key is absent, and that 0 is
        // then requested as the question id.
        mcqId = getArguments().getLong("mcq_id");
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_mcq, null, false);
        // Id reported when a required view is missing from the layout.
        int missingId = R.id.answer;
        // Lookups run in a fixed order, and each stores its id in missingId before searching. The
        // first absent view stops the chain and is named in the exception. For example, a layout
        // lacking optionC reports optionC, and optionD, optionE and question are never looked up.
        TextView answer = view.findViewById(R.id.answer);
        if (answer != null) {
            missingId = R.id.contentRoot;
            LinearLayout contentRoot = view.findViewById(R.id.contentRoot);
            if (contentRoot != null) {
                missingId = R.id.explanation;
                TextView explanation = view.findViewById(R.id.explanation);
                if (explanation != null) {
                    missingId = R.id.image;
                    ImageView image = view.findViewById(R.id.image);
                    if (image != null) {
                        missingId = R.id.loader;
                        ArchedImageProgressBar loader = view.findViewById(R.id.loader);
                        if (loader != null) {
                            missingId = R.id.optionA;
                            TextView optionA = view.findViewById(R.id.optionA);
                            if (optionA != null) {
                                missingId = R.id.optionB;
                                TextView optionB = view.findViewById(R.id.optionB);
                                if (optionB != null) {
                                    missingId = R.id.optionC;
                                    TextView optionC = view.findViewById(R.id.optionC);
                                    if (optionC != null) {
                                        missingId = R.id.optionD;
                                        TextView optionD = view.findViewById(R.id.optionD);
                                        if (optionD != null) {
                                            missingId = R.id.optionE;
                                            TextView optionE = view.findViewById(R.id.optionE);
                                            if (optionE != null) {
                                                missingId = R.id.question;
                                                TextView question = view.findViewById(R.id.question);
                                                if (question != null) {
                                                    // The inflated root must be a FrameLayout or this
                                                    // cast throws ClassCastException.
                                                    FrameLayout root = (FrameLayout) view;
                                                    // Views are passed in the binding constructor's
                                                    // parameter order, which differs from the lookup
                                                    // order above; swapping two TextViews would still
                                                    // compile but fill the wrong views.
                                                    binding = new McqDetailBinding(root, answer, contentRoot, explanation,
                                                            image, loader, optionA, optionB, optionC, optionD, optionE,
                                                            question);
                                                    dialog.setContentView(root);

                                                    // Invisible rather than gone, so the content keeps
                                                    // its space while the loader shows. The callback
                                                    // flips both when the response arrives.
                                                    binding.contentRoot.setVisibility(View.INVISIBLE);

                                                    // Same brand icon and loader settings as the course
                                                    // dialog, so both dialogs show an identical loader.
                                                    Bitmap icon = BitmapFactory.decodeResource(x(), R.drawable.ic_brand);
                                                    binding.loader.a(icon, 14);
                                                    binding.loader.setCircleSize(30);
                                                    binding.loader.setArchSize(32.75f);
                                                    binding.loader.setCircleColor(Color.parseColor("#3949ab"));
                                                    binding.loader.setArchColor(Color.parseColor("#1a237e"));
                                                    binding.loader.setArchLength(210);
                                                    binding.loader.setArchStroke(8.85f);
                                                    binding.loader.setArchSpeed(5);
                                                    binding.loader.setVisibility(View.VISIBLE);

                                                    // Asynchronous: setupContent returns before any
                                                    // response, and the callback checks C() first
                                                    // because the fragment may be gone by then.
                                                    Server.api().getMcqInfo(mcqId).enqueue(new McqDetailCallback(this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of missingId for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
