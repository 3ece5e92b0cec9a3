/*
 * Runs as an AsyncTask: onPreExecute shows the progress bar, doInBackground produces a subject
 * cut-out and a black-and-transparent mask, and onPostExecute hides the bar and hands the result
 * to the AutoCutActivity held by the callback. The background step first reads both images from
 * CutoutCache unless the cache is marked stale. Only when both are missing does it load the
 * original, rescale it so its longer side is 513, and run a TensorFlow graph from ImageTensor to
 * SemanticPredictions. Nonzero labels become opaque mask pixels, the mask is fitted back to the
 * original size, and the original is composited through it with DST_IN. The mask, cut-out and crop
 * offset are written back to CutoutCache, and the stale flag records whether a cut-out was
 * produced.
 */
package app.segmentation;

import runner.GraphRunner;

import common.version.TypedDelegate;

import inference.TensorFlowInferenceHelper;

import callbacks.ResultRunnable;

import utils.AppUtils;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;


import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import tensors.OperationOutput;
import tensors.RunHandle;

import names.TensorName;

import org.tensorflow.Operation;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.ndarray.Shape;
import org.tensorflow.ndarray.buffer.DataBuffers;
import org.tensorflow.proto.DataType;
import org.tensorflow.proto.RunMetadata;
import org.tensorflow.proto.RunOptions;
import org.tensorflow.types.TInt32;
import org.tensorflow.types.TUint8;

public final class SegmentationTask extends AsyncTask<Void, Void, Void> {
    /**
     * Used as the Context for CutoutCache files, as the source of the application assets, and for
     * runOnUiThread; it must be set before execute.
     */
    public Activity activity;
    public Bitmap croppedBitmap;
    /**
     * onPostExecute casts its target to AutoCutActivity, so a delegate targeting any other type
     * fails there with ClassCastException.
     */
    public TypedDelegate callback;
    /**
     * Horizontal offset between the fitted mask and the original width, shared with
     * CutoutCache.cropOffset in both directions.
     */
    public int cropOffset;
    public Bitmap maskBitmap;
    /**
     * Read by ProgressVisibilityTask on the UI thread; it must be set before execute, since both
     * onPreExecute and onPostExecute post visibility changes.
     */
    public ProgressBar progressBar;

    @Override
    public final Void doInBackground(Void... voids) {
        // Reuse the cached cut-out and mask; run the segmentation model only when neither is available.
        this.croppedBitmap = CutoutCache.stale ? null : CutoutCache.load(this.activity, "temp_croped_bitmap.png");
        // Taken from the cache even when the cache is stale; it is overwritten below only when the
        // model path produces a mask.
        this.cropOffset = CutoutCache.cropOffset;
        this.maskBitmap = CutoutCache.stale ? null : CutoutCache.load(this.activity, "temp_croped_mask_bitmap.png");
        // Both must be missing: if only one cached file loads, the model is skipped and the other
        // result reaches onPostExecute as null.
        if (this.croppedBitmap == null && this.maskBitmap == null) {
            Context applicationContext = this.activity.getApplicationContext();
            new File("file:///android_asset/aa.pb");
            // The helper holds the graph runner, its Session, and the name and tensor lists used
            // below; it is closed once the cut-out is built.
            TensorFlowInferenceHelper inferenceHelper = new TensorFlowInferenceHelper(applicationContext.getAssets());
            ArrayList outputNames = (ArrayList) inferenceHelper.outputNames;
            ArrayList inputNames = (ArrayList) inferenceHelper.inputNames;
            // The original is read whatever the stale flag says; if it is missing, no cut-out is
            // made, the cached cut-out is deleted and the cache is marked stale.
            Bitmap original = CutoutCache.load(this.activity, "temp_original_bitmap.png");
            Bitmap cutout = null;
            if (original != null) {
                int width = original.getWidth();
                int height = original.getHeight();
                // Scales so the longer side becomes 513, upscaling small images too. Example:
                // 1026x769 gives scale 0.5 and a 513x385 target, since 384.5 rounds up; 300x200
                // gives 513x342.
                float scale = 513.0f / Math.max(original.getWidth(), original.getHeight());
                int scaledWidth = Math.round(width * scale);
                int scaledHeight = Math.round(height * scale);
                Bitmap scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                new Canvas(scaled)
                        .drawBitmap(original,
                                new Rect(0, 0, original.getWidth(), original.getHeight()),
                                new Rect(0, 0, scaledWidth, scaledHeight),
                                null);
                Bitmap mask = null;

                if (scaled != null) {
                    int inputWidth = scaled.getWidth();
                    int inputHeight = scaled.getHeight();
                    // Inputs larger than 513 on either side are not fed to the model; the mask
                    // then stays null and no cut-out is produced.
                    if (inputWidth <= 513 && inputHeight <= 513) {
                        int pixelCount = inputWidth * inputHeight;
                        int[] pixels = new int[pixelCount];
                        // Three bytes per pixel in R, G, B order; the alpha channel is dropped
                        // because the input tensor has three channels.
                        byte[] rgb = new byte[pixelCount * 3];
                        int[] labels = new int[pixelCount];

                        scaled.getPixels(
                                pixels,
                                0,
                                inputWidth,
                                0,
                                0,
                                inputWidth,
                                inputHeight
                        );
                        // Unpacks each ARGB int: a pixel with red 51, green 102 and blue 153
                        // writes the bytes 51, 102 and 153 at positions 3i to 3i+2.
                        for (int i = 0; i < pixelCount; i++) {
                            int pixel = pixels[i];
                            rgb[i * 3] = (byte) ((pixel >> 16) & 255);
                            rgb[(i * 3) + 1] = (byte) ((pixel >> 8) & 255);
                            rgb[(i * 3) + 2] = (byte) (pixel & 255);
                        }
                        System.currentTimeMillis();
                        // The shape is batch 1, height, width and 3 channels, which matches the
                        // row-major layout of rgb built above.
                        Tensor input = TUint8.tensorOf(
                                Shape.of(1, inputHeight, inputWidth, 3),
                                DataBuffers.of(ByteBuffer.wrap(rgb))
                        );
                        // The feed is registered on the runner as an operation plus output index,
                        // and is mirrored into the helper's name and tensor lists so the helper
                        // can track and clear it.
                        TensorName inputName = TensorName.of("ImageTensor");
                        GraphRunner feedRunner = (GraphRunner) inferenceHelper.graphRunner;
                        Operation inputOperation = feedRunner.lookupOperation(inputName.name);
                        ((ArrayList) feedRunner.feeds).add(new OperationOutput(inputOperation, inputName.index));
                        ((ArrayList) feedRunner.feedTensors).add(input);
                        inputNames.add("ImageTensor");
                        ((ArrayList) inferenceHelper.inputTensors).add(input);
                        String[] outputNodes = {"SemanticPredictions"};
                        // Called after the only feed is registered and before the fetch is added.
                        inferenceHelper.prepareFeeds();
                        // Only one output node is fetched; its position in outputNames decides
                        // which output tensor is read after the run.
                        for (int i = 0; i < 1; i++) {
                            String outputNode = outputNodes[i];
                            outputNames.add(outputNode);
                            TensorName fetchName = TensorName.of(outputNode);
                            GraphRunner fetchRunner = (GraphRunner) inferenceHelper.graphRunner;
                            Operation fetchOperation = fetchRunner.lookupOperation(fetchName.name);
                            ((ArrayList) fetchRunner.fetches).add(new OperationOutput(fetchOperation, fetchName.index));
                        }
                        // Kept so the finally block can rebuild a GraphRunner on the same Session.
                        Session session = (Session) inferenceHelper.shape;
                        try {
                            try {
                                GraphRunner graphRunner = (GraphRunner) inferenceHelper.graphRunner;
                                // FULL_TRACE asks for run metadata, which is merged into runStats
                                // after a successful run.
                                graphRunner.runOptions = RunOptions.newBuilder().setTraceLevel(RunOptions.TraceLevel.FULL_TRACE).build();
                                ArrayList feedTensors = (ArrayList) graphRunner.feedTensors;
                                // The lists are flattened into parallel arrays in list order, so
                                // feed tensor i pairs with feed operation i and output index i;
                                // the same pairing holds for fetches.
                                Tensor[] feedTensorHandles = new Tensor[feedTensors.size()];
                                ArrayList feeds = (ArrayList) graphRunner.feeds;
                                Operation[] feedOperationHandles = new Operation[feeds.size()];
                                int[] feedIndices = new int[feeds.size()];
                                ArrayList fetches = (ArrayList) graphRunner.fetches;
                                Operation[] fetchOperationHandles = new Operation[fetches.size()];
                                int[] fetchIndices = new int[fetches.size()];
                                ArrayList targets = (ArrayList) graphRunner.targets;
                                Operation[] targetOperationHandles = new Operation[targets.size()];
                                // Sized to the fetch count and filled by run, with one tensor per
                                // fetch in fetch order.
                                Tensor[] outputTensorHandles = new Tensor[fetches.size()];
                                Iterator tensorIterator = feedTensors.iterator();
                                int tensorPos = 0;
                                while (tensorIterator.hasNext()) {
                                    feedTensorHandles[tensorPos] = (Tensor) tensorIterator.next();
                                    tensorPos++;
                                }
                                Iterator feedIterator = feeds.iterator();
                                int feedPos = 0;
                                while (feedIterator.hasNext()) {
                                    OperationOutput operationOutput = (OperationOutput) feedIterator.next();
                                    feedOperationHandles[feedPos] = operationOutput.operation;
                                    feedIndices[feedPos] = operationOutput.index;
                                    feedPos++;
                                }
                                Iterator fetchIterator = fetches.iterator();
                                int fetchPos = 0;
                                while (fetchIterator.hasNext()) {
                                    OperationOutput operationOutput = (OperationOutput) fetchIterator.next();
                                    fetchOperationHandles[fetchPos] = operationOutput.operation;
                                    fetchIndices[fetchPos] = operationOutput.index;
                                    fetchPos++;
                                }
                                Iterator targetIterator = targets.iterator();
                                int targetPos = 0;
                                while (targetIterator.hasNext()) {
                                    targetOperationHandles[targetPos] = (Operation) targetIterator.next();
                                    targetPos++;
                                }

                                // Closed on both the failing and the succeeding path, so it never
                                // outlives the run call.
                                RunHandle runHandle = new RunHandle(graphRunner);
                                RunMetadata runMetadata;
                                try {
                                    runMetadata = GraphRunner.run(
                                            (Session) graphRunner.session,
                                            (RunOptions) graphRunner.runOptions,
                                            feedTensorHandles,
                                            feedOperationHandles,
                                            feedIndices,
                                            fetchOperationHandles,
                                            fetchIndices,
                                            targetOperationHandles,
                                            true,
                                            outputTensorHandles
                                    );
                                } catch (Throwable th) {
                                    runHandle.close();
                                    throw th;
                                }
                                runHandle.close();
                                ArrayList outputs = new ArrayList();
                                try {
                                    // If copying fails, the tensors collected so far are closed
                                    // before the exception propagates.
                                    for (Tensor handle : outputTensorHandles) {
                                        outputs.add(handle);
                                    }
                                } catch (Exception e) {
                                    Iterator openIterator = outputs.iterator();
                                    while (openIterator.hasNext()) {
                                        ((Tensor) openIterator.next()).close();
                                    }
                                    outputs.clear();
                                    throw e;
                                }
                                inferenceHelper.outputTensors = outputs;
                                // Created on first use and merged into afterwards, so repeated
                                // runs on the same helper accumulate into one metadata builder.
                                if (((RunMetadata.Builder) inferenceHelper.runStats) == null) {
                                    inferenceHelper.runStats = RunMetadata.newBuilder();
                                }
                                ((RunMetadata.Builder) inferenceHelper.runStats).mergeFrom(runMetadata);
                            } catch (RuntimeException e) {
                                TextUtils.join(", ", inputNames);
                                TextUtils.join(", ", outputNames);
                                throw e;
                            }
                        } finally {
                            // Runs on success and on failure: the helper's tensors are cleared,
                            // and a fresh GraphRunner on the same Session replaces the one holding
                            // this run's feeds and fetches, so a later run does not feed them
                            // again.
                            inferenceHelper.clearTensors();
                            inferenceHelper.graphRunner = new GraphRunner(session);
                        }
                        IntBuffer labelBuffer = IntBuffer.wrap(labels);
                        // outputIndex counts the entries before SemanticPredictions in
                        // outputNames, which follow fetch order and so output tensor order; with
                        // only that node fetched it is 0.
                        Iterator nameIterator = outputNames.iterator();
                        int outputIndex = 0;
                        while (true) {
                            if (nameIterator.hasNext()) {
                                if (((String) nameIterator.next()).equals("SemanticPredictions")) {
                                    Tensor tensor = (Tensor) ((ArrayList) inferenceHelper.outputTensors).get(outputIndex);
                                    DataType expectedType = DataType.DT_INT32;
                                    DataType actualType = tensor.dataType();
                                    // Only an INT32 tensor can be copied into the int label
                                    // buffer; any other type throws IllegalArgumentException.
                                    if (expectedType != actualType) {
                                        throw new IllegalArgumentException("cannot use " + labelBuffer.getClass().getName() + " with Tensor of type " + actualType);
                                    }
                                    // labels holds one entry per input pixel, row-major. A tensor
                                    // with more values than that makes copyTo throw
                                    // BufferOverflowException.
                                    ((TInt32) tensor).copyTo(DataBuffers.of(labelBuffer));
                                    System.currentTimeMillis();
                                    Bitmap labelMask = Bitmap.createBitmap(inputWidth, inputHeight, Bitmap.Config.ARGB_8888);
                                    // Label 0 is background and stays transparent.
                                    for (int y = 0; y < inputHeight; y++) {
                                        for (int x = 0; x < inputWidth; x++) {
                                            // The index x + y*inputWidth follows the tensor's
                                            // row-major order; nonzero labels become opaque black,
                                            // which matters later only for its full alpha under
                                            // DST_IN.
                                            labelMask.setPixel(x, y, labels[x + (y * inputWidth)] == 0 ? 0 : -16777216);
                                        }
                                    }
                                    mask = labelMask;
                                    break;
                                } else {
                                    outputIndex++;
                                }
                            } else {
                                throw new RuntimeException("Node 'SemanticPredictions' was not provided to run(), so it cannot be read");
                            }
                        }
                    }
                }
                this.maskBitmap = mask;
                if (mask != null) {
                    // The label mask already has the scaled size, so both offsets are 0 and this
                    // keeps the whole mask.
                    Bitmap croppedMask = Bitmap.createBitmap(mask,
                            (mask.getWidth() - scaledWidth) / 2,
                            (this.maskBitmap.getHeight() - scaledHeight) / 2,
                            scaledWidth,
                            scaledHeight);
                    this.maskBitmap = croppedMask;
                    // Fits the scaled mask back to the original width and height. Example: a
                    // 1026x769 original gives a 513x385 mask, and since both sides are within
                    // bounds it is stretched to 1026x769.
                    if (croppedMask != null && width > 0 && height > 0) {
                        int maskWidth = croppedMask.getWidth();
                        int maskHeight = this.maskBitmap.getHeight();
                        if (maskWidth <= width) {
                            if (maskWidth <= width) {
                                // The mask is no wider but taller than the original, so its width
                                // is kept and its middle rows are cropped to the original height.
                                if (maskHeight > height) {
                                    this.maskBitmap = Bitmap.createBitmap(
                                            this.maskBitmap,
                                            0,
                                            (this.maskBitmap.getHeight() - height) / 2,
                                            maskWidth,
                                            height
                                    );
                                } else {
                                    // Both sides are within bounds, so the mask is stretched to
                                    // exactly the original size; Paint flag 1 is anti-aliasing.
                                    Bitmap resizedMask = Bitmap.createBitmap(width, height, this.maskBitmap.getConfig());
                                    new Canvas(resizedMask).drawBitmap(
                                            this.maskBitmap,
                                            new Rect(0, 0, this.maskBitmap.getWidth(), this.maskBitmap.getHeight()),
                                            new Rect(0, 0, width, height),
                                            new Paint(1)
                                    );
                                    this.maskBitmap = resizedMask;
                                }
                            }
                        } else if (maskHeight <= height) {
                            // The mask is wider but not taller, so its middle columns are cropped
                            // to the original width and its height is kept.
                            this.maskBitmap = Bitmap.createBitmap(this.maskBitmap,
                                    (this.maskBitmap.getWidth() - width) / 2,
                                    0,
                                    width,
                                    maskHeight);
                        } else {
                            // Both sides are larger, as when a small original was upscaled: the
                            // mask is scaled by the larger of the two ratios so it covers the
                            // target, then the other axis is center-cropped. Example: a 300x200
                            // original with a 513x342 mask gives ratios of about 0.585 each.
                            float scaleX = (float) width / maskWidth;
                            float scaleY = (float) height / maskHeight;
                            if (scaleX > scaleY) {
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleX, scaleX);
                                Bitmap scaledMask = Bitmap.createBitmap(this.maskBitmap, 0, 0, maskWidth, maskHeight, matrix, true);
                                if (scaledMask != null) {
                                    this.maskBitmap = Bitmap.createBitmap(scaledMask, 0, (scaledMask.getHeight() - height) / 2, width, height);
                                }
                            } else {
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleY, scaleY);
                                Bitmap scaledMask = Bitmap.createBitmap(this.maskBitmap, 0, 0, maskWidth, maskHeight, matrix, true);
                                if (scaledMask != null) {
                                    this.maskBitmap = Bitmap.createBitmap(scaledMask, (scaledMask.getWidth() - width) / 2, 0, width, height);
                                }
                            }
                        }
                    }

                    // After the stretch branch the widths match and the offset is 0; it is
                    // published to CutoutCache so a later cache hit restores it.
                    this.cropOffset = (this.maskBitmap.getWidth() - width) / 2;
                    this.maskBitmap.getHeight();
                    CutoutCache.cropOffset = this.cropOffset;

                    if (this.maskBitmap == null) {
                        CutoutCache.delete(this.activity, "temp_croped_mask_bitmap.png");
                    }
                    // The fitted mask is cached so a later run with the stale flag cleared skips
                    // the model.
                    CutoutCache.save(this.activity, this.maskBitmap, "temp_croped_mask_bitmap.png");

                    Bitmap finalMask = this.maskBitmap;
                    int defaultValue = AppUtils.defaultValue;
                    if (finalMask != null) {
                        int originalWidth = original.getWidth();
                        int originalHeight = original.getHeight();
                        if (originalWidth > 0 && originalHeight > 0) {
                            // The cut-out has the original's size; the original is drawn first and
                            // the mask second.
                            cutout = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(cutout);
                            Paint paint = new Paint(1);
                            // DST_IN keeps the already drawn original only where the mask is
                            // opaque, scaling its alpha by the mask's alpha, so background pixels
                            // become transparent.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas.drawBitmap(original, 0.0f, 0.0f, null);
                            canvas.drawBitmap(finalMask, 0.0f, 0.0f, paint);
                            paint.setXfermode(null);
                        }
                    }
                }
            }
            this.croppedBitmap = cutout;
            inferenceHelper.close();
            // A missing cut-out marks the cache stale, so the next run ignores the cached files
            // and retries the model; a produced cut-out clears the flag.
            if (cutout == null) {
                CutoutCache.delete(this.activity, "temp_croped_bitmap.png");
                CutoutCache.stale = true;
            } else {
                CutoutCache.stale = false;
            }
            CutoutCache.save(this.activity, cutout, "temp_croped_bitmap.png");
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        Activity activity = this.activity;
        if (activity != null) {
            // Hides the progress bar; this happens only when an activity is set.
            activity.runOnUiThread(new ProgressVisibilityTask(this, false));
        }
        Bitmap cropped = this.croppedBitmap;

        Bitmap mask = this.maskBitmap;
        TypedDelegate delegate = this.callback;
        AutoCutActivity autoCutActivity = (AutoCutActivity) delegate.target;
        // Marks the activity ready before its result bitmap is prepared below.
        autoCutActivity.isReady = true;
        Objects.toString(cropped);
        Objects.toString(mask);
        autoCutActivity.sourceBitmap.getWidth();
        autoCutActivity.sourceBitmap.getHeight();
        int width = autoCutActivity.sourceBitmap.getWidth();
        int height = autoCutActivity.sourceBitmap.getHeight();
        int[] sourcePixels = new int[width * height];

        autoCutActivity.sourceBitmap.getPixels(
                sourcePixels,
                0,
                width,
                0,
                0,
                width,
                height
        );

        // A zero-filled array makes a fully transparent bitmap, so the DST_IN composite below has
        // the source's size and no visible pixels.
        int[] emptyPixels = new int[width * height];
        Bitmap emptyMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        emptyMask.setPixels(
                emptyPixels,
                0,
                width,
                0,
                0,
                width,
                height
        );

        // Both scales target the bitmaps' current size.
        Bitmap scaledSource = Bitmap.createScaledBitmap(autoCutActivity.sourceBitmap, width, height, true);
        Bitmap scaledMask = Bitmap.createScaledBitmap(emptyMask, width, height, true);
        int maskWidth = scaledMask.getWidth();
        int maskHeight = scaledMask.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap composite = Bitmap.createBitmap(maskWidth, maskHeight, config);
        Canvas canvas = new Canvas(composite);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawBitmap(scaledSource, 0, 0, null);
        canvas.drawBitmap(scaledMask, 0, 0, paint);

        paint.setXfermode(null);
        autoCutActivity.tempBitmapOne = composite;
        // The composite only supplies the size here, or stands for a missing cut-out. Filter false
        // means no bilinear filtering while scaling.
        autoCutActivity.tempBitmapOne = cropped == null ? composite : Bitmap.createScaledBitmap(cropped, composite.getWidth(), autoCutActivity.tempBitmapOne.getHeight(), false);
        // Delivers the result through the callback on the activity's UI thread.
        autoCutActivity.runOnUiThread(new ResultRunnable(delegate, 16));
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Activity activity = this.activity;
        if (activity != null) {
            // Shows the progress bar before doInBackground starts; nothing is shown if no activity
            // is set.
            activity.runOnUiThread(new ProgressVisibilityTask(this, true));
        }
    }
}
