/*
 * Groups unrelated static helpers with a set of empty callback methods. findViews and
 * getVisibleChildren walk a view tree against a list of PathComponent steps, and getSigningHashes
 * digests the app's signing certificates. The EdgeEffect and layout-suppression helpers branch on
 * API level. resolveMotionEasing turns a theme attribute into an interpolator using isFunctionCall
 * and parseControlPoint, and the rest compare comparators, read a reader to its end and resolve
 * integer attributes. reflectionAvailable is the only field these methods write.
 */
package appupdate;

import adresult.ResultPayload;

import cache.CacheHolder;

import collect.OrderedSet;
import collect.SortedIterable;

import androidx.core.view.animation.PathInterpolatorCompat;

import androidx.core.graphics.PathParser;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.android.material.resources.MaterialAttributes;


import com.facebook.appevents.codeless.CodelessMatcher;

import viewpath.PathComponent;
import com.facebook.appevents.codeless.internal.ViewHierarchy;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EdgeEffect;

import com.facebook.internal.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.regex.Pattern;

/**
 * Static helpers plus callbacks. Each callback does nothing unless a subclass overrides it.
 */
public abstract class ViewUtils {

    /**
     * Shared by every setLayoutSuppressed call; no method in this class sets it back to true, so
     * once false, later calls below API 29 do nothing.
     */
    public static boolean reflectionAvailable = true;

    /**
     * Collects the views below {@code view} that match the path components starting at {@code index}.
     */
    public static ArrayList<CodelessMatcher.MatchedView> findViews(
        final View view,
        final List<PathComponent> path,
        final int index, int childIndex,
        String mapKey
    ) {
        // path and mapKey must be non-null; view may be null and then yields an empty list.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mapKey, "mapKey");
        // key records the route taken: mapKey "root" with childIndex 0 gives "root.0", and that
        // view's visible child at position 2 gets "root.0.2".
        String key = mapKey + "." + childIndex;
        ArrayList<CodelessMatcher.MatchedView> arrayList = new ArrayList<CodelessMatcher.MatchedView>();
        if (view == null) return arrayList;

        // Past the last step (index >= path.size()) the view is added with no checks and the walk
        // still descends, so once the last step matches, every visible descendant below it is
        // collected too.
        if (index < path.size()) {
            final PathComponent step = path.get(index);
            // A ".." step moves up: each visible child of the parent, view itself among them when
            // visible, is matched against the next step, with its position among those visible
            // children as childIndex. A parent that is not a ViewGroup yields nothing.
            if (Intrinsics.areEqual(step.className, "..")) {

                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ArrayList<View> visibleChildren = getVisibleChildren((ViewGroup) parent);
                    final int size = visibleChildren.size();
                    if (size > 0) {
                        int position = 0;
                        do {
                            final int nextPosition = position + 1;
                            final ArrayList<CodelessMatcher.MatchedView> views = findViews(visibleChildren.get(position), path, index + 1, position, key);
                            arrayList.addAll(views);
                            if (nextPosition >= size) {
                                break;
                            }
                            position = nextPosition;
                        } while (true);
                    }
                }
                return arrayList;
            }


            String className = step.className;
            // A "." step accepts the current view without checking the rest of the step, any later
            // steps or its children.
            if (Intrinsics.areEqual(className, ".")) {
                arrayList.add(new CodelessMatcher.MatchedView(view, key));
                return arrayList;
            }

            // An index of -1 accepts any position; otherwise childIndex, counted among visible
            // siblings only, must equal it.
            int expectedIndex = step.index;
            if (expectedIndex != -1 && childIndex != expectedIndex) {
                return arrayList;
            }

            // Class check: an exact canonical-name match passes; failing that, a className
            // containing "android." passes when its last dotted segment equals the view's simple
            // class name. For example, step "android.widget.Button" accepts a view whose simple
            // name is Button, while step "a.b.Foo" needs a view whose canonical name is exactly
            // a.b.Foo.
            String canonicalName = view.getClass().getCanonicalName();
            if (!Intrinsics.areEqual(canonicalName, className)) {

                Pattern compile = Pattern.compile(".*android\\..*");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");

                Intrinsics.checkNotNullParameter(className, "input");
                if (!compile.matcher(className).matches()) {
                    return arrayList;
                }
                List parts = StringsKt.split(className, new String[]{"."}, false, 0);
                if (parts.isEmpty()) {
                    return arrayList;
                }
                String last = (String) parts.get(parts.size() - 1);

                if (!view.getClass().getSimpleName().equals(last)) {
                    return arrayList;
                }
            }

            // Bits select checks: 1 id, 2 text, 8 content description, 16 hint, 4 tag. Every
            // selected check must pass. Each string matches either as-is or as its SHA-256 hash
            // (an empty string when no hash can be made).
            int matchBitmask = step.matchBitmask;
            if ((matchBitmask & 1) > 0) {

                final int id = view.getId();
                if (step.id != id) return arrayList;
            }

            if ((matchBitmask & 2) > 0) {
                final String text = ViewHierarchy.getTextOfView(view);
                final String hashedText = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(text), "");
                final String expected = step.text;
                // The plain value is tried first and the hashed form only on mismatch, so a step
                // may store either form.
                if (!Intrinsics.areEqual(expected, text)) {

                    if (!Intrinsics.areEqual(expected, hashedText)) {
                        return arrayList;
                    }
                }
            }

            if ((matchBitmask & 8) > 0) {

                String descString;
                // A missing content description is treated as the empty string, and that string is
                // compared and hashed.
                if (view.getContentDescription() == null) {
                    descString = "";
                } else {
                    descString = view.getContentDescription().toString();
                }
                String hashedDesc = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(descString), "");
                final String expected = step.description;
                if (!Intrinsics.areEqual(expected, descString)) {
                    if (!Intrinsics.areEqual(expected, hashedDesc)) {
                        return arrayList;
                    }
                }
            }

            if ((matchBitmask & 0x10) > 0) {

                String hint = ViewHierarchy.getHintOfView(view);
                String hashedHint = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(hint), "");

                final String expected = step.hint;
                if (!Intrinsics.areEqual(expected, hint)) {
                    if (!Intrinsics.areEqual(expected, hashedHint)) {
                        return arrayList;
                    }
                }
            }

            if ((matchBitmask & 4) > 0) {

                // A null tag likewise becomes the empty string before comparison.
                String tagString = "";
                if (view.getTag() != null) {
                    tagString = view.getTag().toString();
                }

                String hashedTag = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(tagString), "");
                final String expected = step.tag;
                if (!Intrinsics.areEqual(expected, tagString)) {
                    if (!Intrinsics.areEqual(expected, hashedTag)) {
                        return arrayList;
                    }
                }
            }

            // A view that passes every check adds itself only at the last step; at earlier steps
            // it only passes the walk on, and only its descendants can be added.
            if (index == path.size() - 1) arrayList.add(new CodelessMatcher.MatchedView(view, key));

        } else arrayList.add(new CodelessMatcher.MatchedView(view, key));

        // Children are tried against the next step, each with its visible-sibling position as
        // childIndex and this view's key as its mapKey; results are appended in child order, depth
        // first.
        if (view instanceof ViewGroup) {
            final ArrayList<View> visibleChildren = getVisibleChildren((ViewGroup) view);
            final int childViewsSize = visibleChildren.size();
            if (childViewsSize > 0) {
                int count = 0;

                do {
                    final int nextCount = count + 1;
                    final ArrayList<CodelessMatcher.MatchedView> childViews = findViews(visibleChildren.get(count), path, index + 1, count, key);
                    arrayList.addAll(childViews);
                    if (nextCount >= childViewsSize) {
                        break;
                    }
                    count = nextCount;
                } while (true);
            }
        }
        return arrayList;
    }

    /**
     * Returns, in child order, the children whose visibility equals 0; their positions in this
     * list are the childIndex values that findViews compares against a step's index.
     */
    public static ArrayList<View> getVisibleChildren(ViewGroup viewGroup) {
        ArrayList<View> arrayList = new ArrayList<View>();
        final int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            int index = 0;
            do {
                final int nextIndex = index + 1;
                View childAt = viewGroup.getChildAt(index);

                if (childAt.getVisibility() == 0) {
                    arrayList.add(childAt);
                }

                if (nextIndex >= childCount) {
                    break;
                }
                index = nextIndex;
            } while (true);
        }
        return arrayList;
    }

    /**
     * Hashes each signing certificate separately with SHA1, Base64-encodes each digest with flag 0
     * and joins them with ":", so two signatures give "h1:h2". Returns an empty string when the
     * package cannot be found or the algorithm is unavailable.
     */
    static public final String getSigningHashes(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Signature[] signatures = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 64
            ).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            int length = signatures.length;
            int index = 0;
            while (index < length) {
                Signature signature = signatures[index];
                index++;
                // digest() also resets the MessageDigest, so each certificate's hash covers only
                // its own bytes.
                instance.update(signature.toByteArray());
                sb.append(Base64.encodeToString(instance.digest(), 0));
                sb.append(":");
            }
            // Drops the separator left after the last hash; with no signatures the builder stays
            // empty and "" is returned.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (PackageManager.NameNotFoundException unused) {
            return "";
        } catch (NoSuchAlgorithmException unused2) {
            return "";
        }
    }

    /**
     * Below API 31 no distance is available, so 0 is reported.
     */
    static public float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Parses one control point and enforces the inclusive range 0 to 1: "0.4" returns 0.4, "1.2"
     * throws IllegalArgumentException, and text that is not a number throws NumberFormatException
     * from parseFloat.
     */
    public static float parseControlPoint(String[] strArr, int position) {
        float value = Float.parseFloat(strArr[position]);
        if (value < 0.0f || value > 1.0f) {
            throw new IllegalArgumentException(
                "Motion easing control point value must be between 0 and 1; instead got: " + value
            );
        }
        return value;
    }

    /**
     * Returns whether comparator equals the ordering of iterable. For a SortedSet that is its own
     * comparator, or natural order when it has none; for a SortedIterable it is the comparator
     * field read through an OrderedSet cast. Any other iterable gives false.
     */
    public static boolean isSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        // getClass() makes a null comparator or iterable throw NullPointerException here.
        comparator.getClass();
        iterable.getClass();
        Comparator<?> comparator2;
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet<?>) iterable).comparator();
            if (comparator2 == null) {
                // A SortedSet in natural order reports a null comparator; substituting
                // Comparator.naturalOrder() lets a caller that passes naturalOrder() match it.
                comparator2 = Comparator.naturalOrder();
            }
        } else {
            if (!(iterable instanceof SortedIterable)) {
                return false;
            }
            comparator2 = (Comparator<?>) ((OrderedSet) (SortedIterable) iterable)
                    .comparator;
        }
        return comparator.equals(comparator2);
    }

    /**
     * True when str has the form name(...): "path(M0,0)" with name "path" passes, while "path"
     * alone or "cubic-bezier(0,0,1,1" does not.
     */
    public static boolean isFunctionCall(String str, String name) {
        return str.startsWith(name.concat("(")) && str.endsWith(")");
    }

    /**
     * On API 31 and later returns the distance the effect consumed; earlier versions apply the
     * pull and report the whole deltaDistance as consumed.
     */
    static public float onEdgePull(
        EdgeEffect edgeEffect,
        float deltaDistance,
        float displacement
    ) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Reads in 8192-character chunks until read returns a negative count and returns everything as
     * one string; the reader is left open.
     */
    public static final String readAll( BufferedReader bufferedReader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
            stringWriter.write(buffer, 0, read);
        }
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "buffer.toString()");
        return result;
    }

    /**
     * Returns the attribute's data only when it resolves with type 16; an unresolved attribute or
     * any other type gives defaultValue.
     */
    public static int resolveIntAttr(
            Context context, int attr, int defaultValue) {

        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null || value.type != 16) {
            return defaultValue;
        }
        return value.data;
    }

    /**
     * Resolves attr, following references, into a TimeInterpolator. An unresolved attribute
     * returns fallback and a value not of type 3 throws. A cubic-bezier(...) or path(...) string
     * is parsed, and any other string value is loaded as an interpolator resource by its
     * resourceId.
     */
    public static TimeInterpolator resolveMotionEasing(
        Context context,
        int attr,
        Interpolator fallback
    ) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return fallback;
        }
        if (typedValue.type != 3) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            );
        }
        String valueOf = String.valueOf(typedValue.string);

        if (!isFunctionCall(valueOf, "cubic-bezier") && !isFunctionCall(valueOf, "path"))
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);

        Interpolator interpolator;
        if (isFunctionCall(valueOf, "cubic-bezier")) {
            // Offset 13 skips "cubic-bezier(" and the end offset drops ")":
            // "cubic-bezier(0.4,0,0.2,1)" becomes "0.4,0,0.2,1", which splits into four control
            // points.
            String[] split = valueOf.substring(13, valueOf.length() - 1).split(",");
            // Exactly four values are required; "cubic-bezier(0,0,1)" splits into three and
            // throws.
            if (split.length != 4) {
                throw new IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                + split.length);
            }
             interpolator = PathInterpolatorCompat.create(parseControlPoint(split, 0),
                    parseControlPoint(split, 1),
                    parseControlPoint(split, 2),
                    parseControlPoint(split, 3)
            );
        } else {
            String pathData;
            if (!isFunctionCall(valueOf, "path"))
                throw new IllegalArgumentException("Invalid motion easing type: ".concat(valueOf));
             // Offset 5 skips "path(" and the end offset drops ")", leaving path data such as
             // "M0,0 C0.4,0 0.2,1 1,1" for PathParser.
             pathData = valueOf.substring(5, valueOf.length() - 1);
             Path path = new Path();
            PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(pathData);
            // Conversion errors are rethrown with the path data in the message, so the bad
            // attribute value can be traced.
            try {
                PathParser.PathDataNode.nodesToPath(nodes, path);
            } catch (RuntimeException e9) {
                throw new RuntimeException("Error in parsing ".concat(pathData), e9);
            }
            interpolator = PathInterpolatorCompat.create(path);
        }

        return interpolator;
    }

    /**
     * From API 29 the method is called directly; below that the shared reflectionAvailable flag
     * decides whether it is tried.
     */
    static public void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppressed);
        } else {
            if (reflectionAvailable) {
                try {
                    viewGroup.suppressLayout(suppressed);
                } catch (NoSuchMethodError e) {
                    // The method is missing on this device; stop trying after the first failure.
                    reflectionAvailable = false;
                }
            }
        }
    }

    public static CacheHolder cache;

    public void onResult( ResultPayload result) {}

    public void onError( Throwable error) {}

    public void onStart() {}

    public void onStop() {}

    public void onLoadFailed(  LoadAdError loadAdError) {}

    public void onShowFailed( AdError adError) {}

    public void onDismissed() {}

    public void onShown() {}

    public void onAdReady( InterstitialAd interstitialAd) {}

    public void onComplete() {}

    public void onNativeReady( NativeAd nativeAd) {}
}
