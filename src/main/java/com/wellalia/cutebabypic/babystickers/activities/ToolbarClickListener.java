/*
 * Handles two unrelated kinds of click in one class. The alignment cases move the host activity's
 * alignment index through 0, 1, 2 and back to 0, set the preview text's gravity to match and swap
 * the alignment icon. On the Square screen that index is the selectedTab that
 * SquareAddTextClickListener reads when it sets a sticker's alignment. The feedback case records
 * in shared preferences that feedback was given and starts a Play in-app review request through
 * ReviewService and its ServiceConnector. It then attaches completion and failure callbacks to the
 * resulting task and closes the dialog without waiting for the review.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;

import callbacks.CompleteCallback;
import errors.ErrorCodes;
import listeners.FailureCallback;
import review.ReviewRunnable;
import review.ReviewService;
import service.ServiceConnector;
import service.ServiceLogger;
import tasks.TaskCallback;
import wrappers.ServiceHolder;

import java.util.HashMap;
import java.util.Locale;

/**
 * Shared click handler whose meaning is fixed by action. For 0, 1, 3 and any other value
 * it cycles text alignment on the AutoCut, Edit, Portrait and Square screens, and view is the
 * alignment ImageView. For 2 it handles the feedback dialog on MainActivity, and view is a Dialog.
 * host and view must be these types, or the casts throw.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final LanguageActivity host;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it, so one field can hold
     * either the alignment ImageView or the feedback Dialog.
     */
    public final KeyEvent.Callback view;

    public ToolbarClickListener(LanguageActivity host, KeyEvent.Callback view, int action) {
        this.action = action;
        this.host = host;
        this.view = view;
    }

    /**
     * The clicked view passed in is not used; every branch works on this.view instead.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AutoCutActivity autoCutActivity = (AutoCutActivity) host;
                // The index is incremented before it wraps, so a click at 2 gives 3, which resets
                // to 0 (center).
                autoCutActivity.selectedIndex++;
                if (autoCutActivity.selectedIndex > 2) {
                    autoCutActivity.selectedIndex = 0;
                }
                if (autoCutActivity.selectedIndex == 0) {
                    // 17 is Gravity.CENTER. 8388627 is Gravity.START with CENTER_VERTICAL and
                    // 8388629 is Gravity.END with CENTER_VERTICAL, so left and right stay
                    // vertically centered and follow the layout direction.
                    autoCutActivity.previewText.setGravity(17);
                    autoCutActivity.previewText.invalidate();
                    autoCutActivity.previewText.setGravity(17);
                    autoCutActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_center);
                } else if (autoCutActivity.selectedIndex == 1) {
                    autoCutActivity.previewText.setGravity(8388627);
                    autoCutActivity.previewText.invalidate();
                    autoCutActivity.previewText.setGravity(8388627);
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_left);
                    autoCutActivity.previewText.invalidate();
                } else {
                    autoCutActivity.previewText.setGravity(8388629);
                    autoCutActivity.previewText.invalidate();
                    autoCutActivity.previewText.setGravity(8388629);
                    autoCutActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_right);
                }
                // Every branch ends with this invalidate; inside the branches the same gravity is
                // set twice.
                autoCutActivity.previewText.invalidate();
                return;
            case 1:
                EditActivity editActivity = (EditActivity) host;
                // Same cycle as the AutoCut case, kept in EditActivity.selectedTab and applied to
                // textPreview.
                editActivity.selectedTab++;
                if (editActivity.selectedTab > 2) {
                    editActivity.selectedTab = 0;
                }
                if (editActivity.selectedTab == 0) {
                    editActivity.textPreview.setGravity(17);
                    editActivity.textPreview.invalidate();
                    editActivity.textPreview.setGravity(17);
                    editActivity.textPreview.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_center);
                } else if (editActivity.selectedTab == 1) {
                    editActivity.textPreview.setGravity(8388627);
                    editActivity.textPreview.invalidate();
                    editActivity.textPreview.setGravity(8388627);
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_left);
                    editActivity.textPreview.invalidate();
                } else {
                    editActivity.textPreview.setGravity(8388629);
                    editActivity.textPreview.invalidate();
                    editActivity.textPreview.setGravity(8388629);
                    editActivity.textPreview.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_right);
                }
                editActivity.textPreview.invalidate();
                return;
            case 2:
                // selectedOption is an Integer unboxed here, so it must not be null. A value of 2
                // stores the Feedback flag, with both apply and commit (commit writes
                // synchronously), and requests a review. 1 only closes the dialog, and any other
                // value leaves the dialog open and does nothing.
                if (((MainActivity) host).selectedOption.intValue() == 2) {
                    ((MainActivity) host).feedbackPrefsEditor.putBoolean("Feedback", true);
                    ((MainActivity) host).feedbackPrefsEditor.apply();
                    ((MainActivity) host).feedbackPrefsEditor.commit();
                    Context mainContext = (MainActivity) host;
                    Context applicationContext = mainContext.getApplicationContext();
                    // Falls back to the activity itself when getApplicationContext returns null.
                    Context context = applicationContext == null ? mainContext : applicationContext;
                    Object[] logArgs = new Object[1];
                    ReviewService reviewService = new ReviewService(context);
                    // The service is wrapped in a ServiceHolder and read back from it; the same
                    // holder is later handed to the completion callback.
                    ServiceHolder holder = new ServiceHolder(reviewService);
                    ReviewService service = (ReviewService) holder.service;
                    ServiceLogger logger = ReviewService.logger;
                    logArgs[0] = service.clientName;
                    logger.log("requestInAppReview (%s)", logArgs);
                    Task task;
                    // Without a connector no request is sent. The task fails at once with a
                    // ReviewException carrying code -1, which writes its own message from that
                    // code; the message built below goes no further than the status.
                    if (service.connector == null) {
                        Object[] emptyArgs = new Object[0];
                        // Level 6 is Log.ERROR, so this message is passed to the logger only when
                        // the PlayCore tag allows error logging.
                        if (Log.isLoggable("PlayCore", 6)) {
                            ServiceLogger.format(logger.tag, "Play Store app is either not installed or not the official version", emptyArgs);
                        }
                        // The message reads "Review Error(-1): " followed by ErrorCodes' text and
                        // reference link for -1, or by nothing if -1 has no entry.
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap messages = ErrorCodes.messages;
                        Integer lookupCode = -1;
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !messages.containsKey(lookupCode) ? ""
                                : (String) messages.get(lookupCode)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) ErrorCodes.codeNames.get(lookupCode) + ")");
                        Status status = new Status(-1, message);
                        task = Tasks.forException(new ReviewException(status.getStatusCode()));
                    } else {
                        // With a connector, the returned task is the task of this
                        // TaskCompletionSource, which is handed to the request runnable.
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        ServiceConnector connector = service.connector;
                        ReviewRunnable requestRunnable = new ReviewRunnable(service, source, source, 0);
                        // The source is added to pendingTasks under connector.lock, and its
                        // completion listener, a TaskCallback built with the connector and source,
                        // is attached inside the same lock.
                        synchronized (connector.lock) {
                            connector.pendingTasks.add(source);
                            source.getTask().addOnCompleteListener(new TaskCallback(4, connector, source));
                        }
                        synchronized (connector.lock) {
                            // getAndIncrement counts this request whatever the old value was. A
                            // previous count above 0 only produces a debug log, since level 3 is
                            // Log.DEBUG.
                            if (connector.connectionCount.getAndIncrement() > 0) {
                                ServiceLogger connectorLogger = connector.logger;
                                Object[] emptyArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 3)) {
                                    ServiceLogger.format(connectorLogger.tag, "Already connected to the service.", emptyArgs);
                                }
                            }
                        }
                        // The request runnable is wrapped in a connect runnable and posted to the
                        // connector's handler, so it runs on that handler's thread after this
                        // click returns.
                        ReviewRunnable connectRunnable = new ReviewRunnable(connector, source, requestRunnable, 1);
                        connector.getHandler().post(connectRunnable);
                        task = source.getTask();
                    }
                    // Both callbacks are attached on either branch, so the already-failed task
                    // from the missing-connector path also reaches them.
                    task.addOnCompleteListener(new CompleteCallback(13, mainContext, holder));
                    task.addOnFailureListener(new FailureCallback(18));
                    ((Dialog) this.view).dismiss();
                    return;
                } else if (((MainActivity) host).selectedOption.intValue() == 1) {
                    ((Dialog) this.view).dismiss();
                    return;
                } else {
                    return;
                }
            case 3:
                PortraitActivity portraitActivity = (PortraitActivity) host;
                // PortraitActivity keeps its alignment index in pendingTab; the cycle and
                // gravities match the AutoCut case.
                portraitActivity.pendingTab++;
                if (portraitActivity.pendingTab > 2) {
                    portraitActivity.pendingTab = 0;
                }
                if (portraitActivity.pendingTab == 0) {
                    portraitActivity.previewText.setGravity(17);
                    portraitActivity.previewText.invalidate();
                    portraitActivity.previewText.setGravity(17);
                    portraitActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_center);
                } else if (portraitActivity.pendingTab == 1) {
                    portraitActivity.previewText.setGravity(8388627);
                    portraitActivity.previewText.invalidate();
                    portraitActivity.previewText.setGravity(8388627);
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_left);
                    portraitActivity.previewText.invalidate();
                } else {
                    portraitActivity.previewText.setGravity(8388629);
                    portraitActivity.previewText.invalidate();
                    portraitActivity.previewText.setGravity(8388629);
                    portraitActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_right);
                }
                portraitActivity.previewText.invalidate();
                return;
            default:
                SquareActivity squareActivity = (SquareActivity) host;
                // SquareAddTextClickListener also reads Square's selectedTab: 0 center, 1 left, 2
                // right.
                squareActivity.selectedTab++;
                if (squareActivity.selectedTab > 2) {
                    squareActivity.selectedTab = 0;
                }
                if (squareActivity.selectedTab == 0) {
                    squareActivity.previewText.setGravity(17);
                    squareActivity.previewText.invalidate();
                    squareActivity.previewText.setGravity(17);
                    squareActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_center);
                } else if (squareActivity.selectedTab == 1) {
                    squareActivity.previewText.setGravity(8388627);
                    squareActivity.previewText.invalidate();
                    squareActivity.previewText.setGravity(8388627);
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_left);
                    squareActivity.previewText.invalidate();
                } else {
                    squareActivity.previewText.setGravity(8388629);
                    squareActivity.previewText.invalidate();
                    squareActivity.previewText.setGravity(8388629);
                    squareActivity.previewText.invalidate();
                    ((ImageView) this.view).setImageResource(R.drawable.ic_text_right);
                }
                squareActivity.previewText.invalidate();
        }
    }

    /**
     * Fixed at construction, so each alignment button and each dialog needs its own listener
     * instance.
     */
    public final int action;
}
