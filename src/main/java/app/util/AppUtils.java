/*
 * Gathers unrelated helpers in one class. Static methods build and intercept Kotlin coroutine
 * continuations, launch an async job, wrap a deferred as a listenable future, open contact links,
 * log with a fixed tag prefix, do Opus header and packet-timing arithmetic, and line up animators.
 * Instance methods implement many interfaces at once: Tink parameter and key parsing, a media
 * sample stream and extractor output that hand out no samples, a table schema and a map
 * constructor for Gson. The class declares no instance fields, so no call depends on an earlier
 * one and every instance behaves the same.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import c9.d_2;
import c9.e_2;
import c9.f_2;

import com.google.android.gms.ads.internal.overlay.n_2;
import com.google.android.gms.internal.ads.ch1;
import com.google.android.gms.internal.ads.ef1;
import com.google.android.gms.internal.ads.hv1;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.mw1;
import com.google.android.gms.internal.ads.pi0;
import com.google.android.gms.internal.ads.t32;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.ye;
import com.google.android.gms.internal.ads.zc0;
import com.google.android.gms.internal.measurement.v9_2;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.gson.internal.ObjectConstructor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import d6.d2_2;

import e9.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import q.b_2;

import q9.a1_2;
import q9.e0_2;
import q9.i0_2;
import q9.q_2;
import q9.r_2;
import q9.y;

import storage.Table;

public class AppUtils implements EngineWrapper<Signature>, t32, Table, pi0, ef1,
        ParametersParser.ParametersParsingFunction<ProtoParametersSerialization>,
        ParametersSerializer.ParametersSerializationFunction<ChaCha20Poly1305Parameters, ProtoParametersSerialization>,
        KeyParser.KeyParsingFunction<ProtoKeySerialization>, d2_2, ExtractorOutput, ObjectConstructor, SampleStream {

    public static final ye oneIntFactory = new ye(1);
    public static final l90 zeroFactory = new l90(0);
    /**
     * The six AppUtils instances are distinct objects, but with no instance state they are
     * interchangeable except when compared by identity.
     */
    public static final AppUtils instanceOne = new AppUtils();
    public static final t70 threeFactory = new t70(3);
    public static final j90 threeWrapper = new j90(3);
    public static final AppUtils instanceTwo = new AppUtils();
    public static final zc0 fourFactory = new zc0(4);
    public static final l90 twoFactory = new l90(2);
    public static final ch1 emptyCache = new ch1();
    public static final AppUtils instanceThree = new AppUtils();
    public static final AppUtils instanceFour = new AppUtils();
    public static final AppUtils instanceFive = new AppUtils();
    public static final AppUtils instanceSix = new AppUtils();

    public AppUtils() {
    }

    /**
     * Returns the intercepted form of a continuation, working it out at most once per c_2 object.
     * Any argument that is not a c_2 is returned unchanged.
     */
    public static final d_2 intercepted(d_2 continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        c_2 continuationImpl;
        if (continuation instanceof c_2) {
            continuationImpl = (c_2) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.c;
            // A non-null field c means an earlier call already computed the result, so it is
            // returned without asking the context again.
            if (continuation == null) {
                f_2 context = continuationImpl.b;
                Intrinsics.checkNotNull(context);
                e_2 interceptor = context.a(e_2.a_2.a);
                // If the context has no element for key e_2.a_2.a, or that element's b returns
                // null, the continuation itself is used. Storing that fallback in c means even
                // this case is resolved only once.
                if (interceptor == null || (continuation = interceptor.b(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                // cache the intercepted continuation
                continuationImpl.c = continuation;
            }
        }
        return continuation;
    }

    /**
     * Picks an intent from the shape of the link and starts it from the given context.
     */
    public static void openContactLink(final Context context, final String link) {
        Intent intent = null;

        // Null, empty and the literal text "null" (in any case) are ignored quietly, so callers
        // can pass unvalidated field values.
        if (link == null || link.isEmpty() || link.equalsIgnoreCase("null")) {
            return;
        }

        // The checks run in order (email, phone, web URL), so a string matching more than one
        // pattern gets the first match. The email branch alone adds a subject, wraps the intent in
        // a chooser and returns early.
        if (Patterns.EMAIL_ADDRESS.matcher(link).matches()) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", link, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Request from app " + context.getApplicationInfo().name);

            context.startActivity(Intent.createChooser(intent, "Send e-mail"));
            return;
        } else if (Patterns.PHONE.matcher(link).matches()) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", link, null));
        } else if (Patterns.WEB_URL.matcher(link).matches()) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
        } else {
            // Anything that matches no pattern is still parsed as a URI and opened with
            // ACTION_VIEW, so custom schemes reach whatever handles them.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }

        context.startActivity(intent);
    }

    /**
     * Links a fresh completer and future to each other before registering a callback on the
     * deferred. The completer's field a holds a class object until registration succeeds and is
     * then replaced by a descriptive string.
     */
    public static q.d_2 asListenableFuture(e0_2 deferred) {
        b_2 completer = new b_2<>();
        q.d_2 future = new q.d_2<>(completer);
        completer.b = future;
        completer.a = o1.f_2.class;
        try {
            deferred.G(new k3.a_2(completer, deferred));
            completer.a = "Deferred.asListenableFuture";
        } catch (Exception e1) {
            q.a_2 delegate = future.b;
            q.a_2.c_2 failure = new q.a_2.c_2(e1);
            if (q.a_2.f.b(delegate, null, failure)) {
                q.a_2.c(delegate);
            }
        }
        return future;
    }

    /**
     * Always starts in the DEFAULT mode with no extra context. The new job's context is built from
     * the scope's context.
     */
    public static e0_2 async(t9.c_2 scope, Function2 block) {
        f_2 emptyContext = c9.g.a;
        y startMode = y.DEFAULT;

        Boolean bool = Boolean.FALSE;
        r_2 fold = r_2.b;

        f_2 newContext = scope.a;
        boolean isNewCoroutine = (Boolean) newContext.c(bool, fold);
        boolean isSerialized = bool;

        // isSerialized is always false here, so this branch runs only when the fold over the scope's
        // context returns true.
        if (isNewCoroutine || isSerialized) {
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            holder.element = emptyContext;
            newContext = newContext.c(emptyContext,
                    new q_2(holder));
            if (isSerialized) {
                holder.element = ((f_2) holder.element).c(emptyContext, q9.p_2.b);
            }
            emptyContext = (f_2) holder.element;
        }

        // The scope's context is combined with emptyContext, which the branch above may have
        // replaced with the folded result.
        f_2 context = newContext.n(emptyContext);

        u9.c_2 dispatcher = i0_2.a;
        // The default dispatcher i0_2.a is added only when the context is not already that
        // dispatcher and has no element under key e_2.a_2.a. An existing element is never
        // overridden.
        if (context != dispatcher && context.a(e_2.a_2.a) == null) {
            context = context.n(dispatcher);
        }

        e0_2 deferred;
        if (startMode.isLazy()) {
            deferred = new a1_2<>(context, block);
        } else {
            deferred = new e0_2<>(context, true);
        }

        // The same object goes in as both receiver and completion, so the block's result finishes
        // the deferred that is returned.
        startMode.invoke(block, deferred, deferred);

        return deferred;
    }

    /**
     * Builds the three codec-specific data entries for an Opus track: the raw identification
     * header, then the pre-skip and the seek pre-roll, each as an 8-byte native-order long in
     * nanoseconds. The buffer itself becomes the first entry, and it must hold at least 12 bytes
     * or indexing throws.
     */
    public static ArrayList buildOpusCodecHeaders(byte[] buffer) {

        // Pre-skip is a little-endian 16-bit sample count at bytes 10 and 11. For example, 0x38
        // and 0x01 give 0x0138 = 312 samples.
        long preSkip = (buffer[11] & 0xFF) << 8 | (buffer[10] & 0xFF);
        // Converts samples at 48 kHz to nanoseconds. Multiplying first keeps precision: 312 *
        // 1,000,000,000 / 48000 = 6,500,000 ns.
        long preSkipNs = preSkip * 1000000000L / 48000L;

        // Fixed 80,000,000 ns, which is 80 ms.
        long seekPreRollNs = 80000000L;

        ArrayList<byte[]> headers = new ArrayList<>(3);
        headers.add(buffer);
        headers.add(
                ByteBuffer.allocate(8)
                        .order(ByteOrder.nativeOrder())
                        .putLong(preSkipNs)
                        .array());
        headers.add(
                ByteBuffer.allocate(8)
                        .order(ByteOrder.nativeOrder())
                        .putLong(seekPreRollNs)
                        .array());
        return headers;
    }

    public static final e9.a_2 createCoroutineUnintercepted(Function1 block, d_2 completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A block that is already an e9.a_2 creates its own continuation. Only plain lambdas are
        // wrapped, and the empty context c9.g.a picks the lighter d9.b_2.
        if (block instanceof e9.a_2) {
            return ((e9.a_2) block).a(completion);
        }
        f_2 context = completion.getContext();
        return context == c9.g.a ? new d9.b_2(block, completion) : new d9.c_2(completion, context, block);
    }

    public static String tagWithPrefix(String tag) {
        return "SecurityComp115301: " + tag;
    }

    /**
     * Turns an AES-GCM key template into parameters and rejects any other type URL. A bad type URL
     * raises IllegalArgumentException, while bad bytes or a nonzero version raise
     * GeneralSecurityException.
     */
    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplate template = serialization.getKeyTemplate();
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: "
                    .concat(String.valueOf(template.getTypeUrl())));
        }
        AesGcmKeyFormat format;
        try {
            format = AesGcmKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException exception) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", exception);
        }
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        AesGcmParameters.Builder builder = AesGcmParameters.builder();
        builder.setKeySizeBytes(format.getKeySize());
        // IV and tag sizes are fixed at 12 and 16 bytes whatever the template holds; only the key
        // size comes from the parsed format.
        builder.setIvSizeBytes(12);
        builder.setTagSizeBytes(16);
        builder.setVariant(hv1.a(template.getOutputPrefixType()));
        return builder.build();
    }

    /**
     * The template value is always the serialized default format, so the only thing carried from
     * the parameters is the variant.
     */
    @Override
    public ProtoParametersSerialization serializeParameters(ChaCha20Poly1305Parameters chaChaParameters) throws GeneralSecurityException {
        KeyTemplate.Builder builder = KeyTemplate.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.setValue(ChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString());
        ChaCha20Poly1305Parameters.Variant variant = chaChaParameters.getVariant();
        OutputPrefixType prefixType;
        if (ChaCha20Poly1305Parameters.Variant.TINK.equals(variant)) {
            prefixType = OutputPrefixType.TINK;
        } else if (ChaCha20Poly1305Parameters.Variant.CRUNCHY.equals(variant)) {
            prefixType = OutputPrefixType.CRUNCHY;
        } else {
            // NO_PREFIX maps to RAW, and any variant other than TINK, CRUNCHY or NO_PREFIX is
            // refused rather than guessed.
            if (!ChaCha20Poly1305Parameters.Variant.NO_PREFIX.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.toString()));
            }
            prefixType = OutputPrefixType.RAW;
        }
        builder.setOutputPrefixType(prefixType);
        return ProtoParametersSerialization.create(builder.build());
    }

    /**
     * Accepts only KMS-envelope key serializations with RAW output prefix and version 0. Protobuf
     * parse failures are rethrown as GeneralSecurityException.
     */
    @Override
    public Key parseKey(ProtoKeySerialization keySerialization, SecretKeyAccess access) throws GeneralSecurityException {
        if (!keySerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            KmsEnvelopeAeadKey key = KmsEnvelopeAeadKey.parseFrom(keySerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            if (keySerialization.getOutputPrefixType() != OutputPrefixType.RAW) {
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with OutputPrefixType RAW, got "
                        .concat(String.valueOf(key)));
            }
            if (key.getVersion() != 0) {
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got "
                        .concat(String.valueOf(key)));
            }
            LegacyKmsEnvelopeAeadParameters parameters = mw1.a(key.getParams());
            return LegacyKmsEnvelopeAeadKey.create(parameters);
        } catch (InvalidProtocolBufferException exception) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", exception);
        }
    }

    @Override
    public Object zza() {
        return (int) v9_2.b.zza().X();
    }

    /**
     * The int argument is ignored, so this builds the same stateless object as the no-arg
     * constructor.
     */
    public AppUtils(int i) {
    }

    /**
     * Returns an Opus packet's duration in microseconds, worked out from its TOC byte and, for
     * code-3 packets, the frame-count byte.
     */
    public static long computeOpusPacketDuration(byte firstByte, byte secondByte) {
        int toc = firstByte & 0xFF;
        // The low two bits of the TOC give the frame-count code: 0 means one frame, 1 or 2 mean
        // two frames.
        int frameCountCode = toc & 0x3;
        int frames;
        if (frameCountCode == 0) {
            frames = 1;
        } else if (frameCountCode == 1 || frameCountCode == 2) {
            frames = 2;
        } else {
            // For code 3 the count sits in the low six bits of the second byte, so it ranges from
            // 0 to 63.
            frames = secondByte & 0x3F;
        }

        // frame duration in microseconds, picked by the TOC config number
        int config = toc >> 3;
        int configLow = config & 0x3;
        long frameDurationUs;
        // Config ranges give 2.5, 5, 10 or 20 ms from 16 up, 10 or 20 ms for 12 to 15, and 10, 20,
        // 40 or 60 ms below 12. The 60 ms case is special because shifting would give 80 ms.
        // Example: TOC 0xA0 has config 20 and code 0, giving 2500 µs.
        if (config >= 16)
            frameDurationUs = 2500 << configLow;
        else if (config >= 12)
            frameDurationUs = 10000 << (configLow & 1);
        else if (configLow == 3)
            frameDurationUs = 60000;
        else
            frameDurationUs = 10000 << configLow;

        // Example: TOC 0x0B has config 1 and code 3, and a second byte of 0x05 means 5 frames, so
        // 5 * 20000 = 100000 µs.
        return (long) frames * frameDurationUs;
    }

    /**
     * True only when every bit of inputSource is set in the event's source. Source 0x3 matches 0x2
     * but not 0x6, and an inputSource of 0 always matches.
     */
    public static boolean hasInputSource(MotionEvent event, int inputSource) {
        return (event.getSource() & inputSource) == inputSource;
    }

    /**
     * Makes the set last as long as its longest member, counting start delay plus duration. Delays
     * and durations of 100+300 and 0+500 give 500 ms.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        // A 0-to-0 animator does nothing visible; it only carries the computed duration.
        Animator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        // Inserts into the caller's list, so the list grows by one and callers must not reuse it
        // expecting the original contents.
        arrayList.add(0, ofInt);
        animatorSet.playTogether(arrayList);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagWithPrefix(tag), message);
    }

    /**
     * Example message for name "count" and value -1: "count (-1) must be >= 0". The 36 extra
     * characters only presize the builder.
     */
    public static void requireNonNegative(long value, final String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 36).append(name).append(" (").append(value).append(") must be >= 0").toString());
        }
    }

    /**
     * Two-argument counterpart of the overload above: a plain lambda in the empty context gets the
     * lighter d9.d_2, and any other context gets d9.e_2.
     */
    public static final d_2 createCoroutineUnintercepted(Function2 block, Object receiver, d_2 completion) {
        d_2 result;
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        if (block instanceof e9.a_2) {
            result = ((e9.a_2) block).a(receiver, completion);
        } else {
            f_2 context = completion.getContext();
            if (context == c9.g.a) {
                return new d9.d_2(block, receiver, completion);
            }
            result = new d9.e_2(completion, context, block, receiver);
        }
        return result;
    }

    public static void logError(String tag, String message) {
        Log.e(tagWithPrefix(tag), message);
    }

    /**
     * Returning this marker from a suspending call tells the Kotlin runtime the call has suspended
     * and will resume later.
     */
    public static final CoroutineSingletons getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public Object a_6(Object o) {
        return "";
    }

    /**
     * Any argument that is not an n_2 fails the cast with ClassCastException.
     */
    @Override
    public void a(Object o) {
        n_2 audioOverlay = (n_2) o;
        audioOverlay.u4();
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * A null provider falls back to the default provider lookup for the algorithm.
     */
    @Override
    public Signature getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }

    @Override
    public void f() {
    }

    /**
     * The table is named socials; columns below gives its schema as name-to-SQL-type pairs.
     */
    @Override
    public String name() {
        return "socials";
    }

    @Override
    public int skipData(long timeUs) {
        return 0;
    }

    /**
     * Ignores the format holder and read flags and never copies sample data. It sets the buffer's
     * flags to 4 and returns -4 on every call.
     */
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public HashMap columns() {

        HashMap<String, String> result = new HashMap<>();

        result.put("id", "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT");
        result.put("icon", "INTEGER");
        result.put("name", "TEXT");
        result.put("url", "TEXT");

        return result;
    }

    @Override
    public void endTracks() {
    }

    /**
     * A LinkedHashMap keeps entries in insertion order, so maps built this way keep the order
     * their keys arrive in.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    /**
     * Every track id and type gets its own new output that drops all samples written to it, so
     * extraction runs but keeps no media data.
     */
    @Override
    public TrackOutput track(int id, int type) {
        return new DiscardingTrackOutput();
    }
}
