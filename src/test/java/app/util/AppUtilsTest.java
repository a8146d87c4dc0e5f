/*
 * Tests AppUtils's helpers by calling them directly: continuation interception and coroutine
 * creation through the Done and Block fixtures, a deferred turned into a listenable future,
 * parsing and serializing AES-GCM, ChaCha20-Poly1305 and legacy KMS envelope key data, Opus
 * durations and codec headers, a non-negative check, and an empty sample stream with its
 * placeholder output and map. Apart from the two type-URL constants, each test builds its own
 * inputs.
 */
package app.util;

import static org.junit.Assert.*;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.extractor.DiscardingTrackOutput;

import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;

import c9.d_2;
import c9.e_2;
import c9.f_2;
import c9.g;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** AppUtils's helpers, through the stand-ins of the code they were built from. */
public class AppUtilsTest {

    /**
     * Type URL that parseParameters accepts in an AES-GCM template; kmsKey also uses it for the
     * wrapped DEK template.
     */
    static final String AES_GCM = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    /**
     * Type URL that parseParameters refuses inside an AES-GCM template, and the URL kmsKey gives
     * its serialized key.
     */
    static final String KMS = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";

    /** A completion that keeps what it is resumed with. */
    static class Done implements d_2 {
        /**
         * Returned by getContext and fixed at construction; the tests give it either g.a or an
         * interceptor lambda.
         */
        final f_2 context;
        /**
         * Null until resumeWith runs; the tests read it to see what a started block delivered,
         * such as "ran" or "hi!".
         */
        Object result;

        Done(f_2 context) {
            this.context = context;
        }

        public f_2 getContext() {
            return context;
        }

        /**
         * The value is stored as given, with no unwrapping, so assertions compare it against the
         * block's own return.
         */
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /** A block that is already a continuation. */
    static class Block extends e9.a_2 implements Function1, Function2 {
        /**
         * Only passes the completion to the superclass; the subclasses below decide what creating
         * a block returns.
         */
        Block(d_2 completion) {
            super(completion);
        }

        protected Object s() {
            return null;
        }

        /**
         * Both invoke overloads return null without running anything, so Block can stand where a
         * one- or two-argument function is expected.
         */
        public Object invoke(Object a) {
            return null;
        }

        public Object invoke(Object a, Object b) {
            return null;
        }
    }

    @Test
    public void interceptedAsksTheInterceptorOnceAndOtherwiseKeepsTheContinuation() {
        Done done = new Done(g.a);
        Done intercepted = new Done(g.a);
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] asked = {0};
        // Counts each call and always hands back the same intercepted completion, so a second
        // request would show up in asked.
        e_2 interceptor = continuation -> {
            asked[0]++;
            return intercepted;
        };
        // Built with the counting interceptor as its second argument.
        e9.c_2 withInterceptor = new e9.c_2(done, interceptor) {
            protected Object s() {
                return null;
            }
        };
        // Two calls return the same object while asked ends at 1: the first result is kept and
        // reused, and the interceptor is not asked again.
        assertSame(intercepted, AppUtils.intercepted(withInterceptor));
        assertSame(intercepted, AppUtils.intercepted(withInterceptor));
        assertEquals(1, asked[0]);
        // The same kind of block, but given g.a where the interceptor went.
        e9.c_2 without = new e9.c_2(done, g.a) {
            protected Object s() {
                return null;
            }
        };
        // Without the interceptor the block itself comes back.
        assertSame(without, AppUtils.intercepted(without));
        assertSame(without, without.c);
        // A plain Done, which is not one of these block types, is returned unchanged.
        assertSame(done, AppUtils.intercepted(done));
    }

    @Test
    public void aStartedBlockCompletesTheDeferredAndItsFutureWithItsValueOrFailure() throws Exception {
        // A block that returns 42 completes the deferred normally, and get on the future yields
        // that value.
        q9.e0_2 ok = AppUtils.async(new t9.c_2(g.a), (scope, continuation) -> 42);
        assertEquals(42, AppUtils.asListenableFuture(ok).get());
        // This block throws; get wraps the failure in ExecutionException with the original as its
        // cause, which is checked by its message.
        q9.e0_2 failed = AppUtils.async(new t9.c_2(g.a), (scope, continuation) -> {
            throw new IllegalStateException("boom");
        });
        try {
            AppUtils.asListenableFuture(failed).get();
            // Reached only if get returned normally, that is, if the failure was lost.
            fail();
        } catch (ExecutionException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
    }

    @Test
    public void continuationsRunTheirBlockWithTheCompletionAndABlockThatIsAContinuationCreatesItself() {
        Done done = new Done(g.a);
        // The block answers "ran" only when its completion is exactly done, so done.result shows
        // that the completion was passed through and the return value was delivered on resume.
        AppUtils.createCoroutineUnintercepted(completion -> completion == done ? "ran" : "other", done).resumeWith(null);
        assertEquals("ran", done.result);
        // Returns its argument unchanged, so interception cannot change the outcome.
        e_2 interceptor = continuation -> continuation;
        Done intercepted = new Done(interceptor);
        // The two-argument form passes "hi" as the receiver, and the block's "hi!" lands in
        // intercepted.result.
        AppUtils.createCoroutineUnintercepted((receiver, completion) -> receiver + "!", "hi", intercepted).resumeWith(null);
        assertEquals("hi!", intercepted.result);
        Block created = new Block(done);
        // Both overrides hand back created; if the helper wrapped block instead of asking it, the
        // identity checks below would fail.
        Block block = new Block(done) {
            public e9.a_2 a(d_2 completion) {
                return created;
            }

            public d_2 a(Object receiver, d_2 completion) {
                return created;
            }
        };
        assertSame(created, AppUtils.createCoroutineUnintercepted(block, done));
        assertSame(created, AppUtils.createCoroutineUnintercepted(block, "hi", done));
        // The marker must be the very Kotlin COROUTINE_SUSPENDED singleton, because Kotlin
        // compares it by identity.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, AppUtils.getCoroutineSuspended());
    }

    /**
     * Builds serialized parameters whose template has the given URL and prefix and always carries
     * an AesGcmKeyFormat value, so the URL, version and prefix can each be varied alone.
     */
    static ProtoParametersSerialization template(String url, int version, int keySize, OutputPrefixType prefix) {
        return ProtoParametersSerialization.create(KeyTemplate.newBuilder().setTypeUrl(url).setOutputPrefixType(prefix)
                .setValue(AesGcmKeyFormat.newBuilder().setVersion(version).setKeySize(keySize).build().toByteString()).build());
    }

    @Test
    public void aesGcmParametersComeFromTheTemplateAndWrongOnesAreRefused() throws Exception {
        AppUtils utils = new AppUtils();
        // A TINK-prefixed template with a 32-byte key gives 32-byte parameters with the TINK
        // variant.
        AesGcmParameters parameters = (AesGcmParameters) utils.parseParameters(template(AES_GCM, 0, 32, OutputPrefixType.TINK));
        assertEquals(32, parameters.getKeySizeBytes());
        assertEquals(AesGcmParameters.Variant.TINK, parameters.getVariant());
        // A RAW output prefix maps to the NO_PREFIX variant.
        assertEquals(AesGcmParameters.Variant.NO_PREFIX, ((AesGcmParameters) utils.parseParameters(template(AES_GCM, 0, 16, OutputPrefixType.RAW))).getVariant());
        try {
            // The KMS type URL is refused with IllegalArgumentException, a different exception
            // from the version check below.
            utils.parseParameters(template(KMS, 0, 32, OutputPrefixType.TINK));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Format version 1 is refused with GeneralSecurityException, while version 0 above
            // parsed.
            utils.parseParameters(template(AES_GCM, 1, 32, OutputPrefixType.TINK));
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void eachChaChaVariantGivesItsPrefixType() throws Exception {
        AppUtils utils = new AppUtils();
        ChaCha20Poly1305Parameters.Variant[] variants = {ChaCha20Poly1305Parameters.Variant.TINK,
                ChaCha20Poly1305Parameters.Variant.CRUNCHY, ChaCha20Poly1305Parameters.Variant.NO_PREFIX};
        // Paired with variants by index: TINK to TINK, CRUNCHY to CRUNCHY, NO_PREFIX to RAW.
        OutputPrefixType[] prefixes = {OutputPrefixType.TINK, OutputPrefixType.CRUNCHY, OutputPrefixType.RAW};
        for (int i = 0; i < 3; i++) {
            // Each variant is serialized and its template read back; the type URL must be the
            // ChaCha20-Poly1305 one every time.
            KeyTemplate template = utils.serializeParameters(ChaCha20Poly1305Parameters.create(variants[i])).getKeyTemplate();
            assertEquals(prefixes[i], template.getOutputPrefixType());
            assertEquals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", template.getTypeUrl());
        }
    }

    /**
     * Builds a serialized KMS envelope key of the given version whose format wraps a RAW 16-byte
     * AES-GCM DEK template, with REMOTE key material.
     */
    static ProtoKeySerialization kmsKey(int version, OutputPrefixType prefix) throws GeneralSecurityException {
        KeyTemplate dek = KeyTemplate.newBuilder().setTypeUrl(AES_GCM).setOutputPrefixType(OutputPrefixType.RAW)
                .setValue(AesGcmKeyFormat.newBuilder().setKeySize(16).build().toByteString()).build();
        KmsEnvelopeAeadKeyFormat format = KmsEnvelopeAeadKeyFormat.newBuilder().setKekUri("aws-kms://key").setDekTemplate(dek).build();
        ByteString key = KmsEnvelopeAeadKey.newBuilder().setVersion(version).setParams(format).build().toByteString();
        // RAW keys get no id and other prefixes get id 1, since create takes a null id exactly
        // when the prefix is RAW.
        return ProtoKeySerialization.create(KMS, key, KeyMaterialType.REMOTE, prefix, prefix == OutputPrefixType.RAW ? null : 1);
    }

    @Test
    public void onlyARawVersionZeroKmsEnvelopeKeyParses() throws Exception {
        AppUtils utils = new AppUtils();
        // Version 0 with a RAW prefix is the accepted case and yields a LegacyKmsEnvelopeAeadKey.
        assertTrue(utils.parseKey(kmsKey(0, OutputPrefixType.RAW), null) instanceof LegacyKmsEnvelopeAeadKey);
        // Switching the prefix to TINK or the version to 1 must each make parseKey throw
        // GeneralSecurityException.
        for (ProtoKeySerialization refused : new ProtoKeySerialization[]{kmsKey(0, OutputPrefixType.TINK), kmsKey(1, OutputPrefixType.RAW)}) {
            try {
                utils.parseKey(refused, null);
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
    }

    @Test
    public void opusDurationsAndHeaders() {
        // Pins the durations computed from four pairs of first and second packet bytes, so any
        // change to that arithmetic shows up as a changed number.
        assertEquals(20000, AppUtils.computeOpusPacketDuration((byte) 0xFC, (byte) 0));
        assertEquals(2 * 10000, AppUtils.computeOpusPacketDuration((byte) 0x01, (byte) 0));
        assertEquals(5 * 60000, AppUtils.computeOpusPacketDuration((byte) 0x1B, (byte) 0x45));
        assertEquals(2500, AppUtils.computeOpusPacketDuration((byte) 0x80, (byte) 0));
        // A 19-byte header that is zero except for bytes 10 and 11.
        byte[] header = new byte[19];
        header[10] = 0x38;
        header[11] = 0x01;
        ArrayList<byte[]> headers = AppUtils.buildOpusCodecHeaders(header);
        // The first entry is the very array passed in, not a copy.
        assertSame(header, headers.get(0));
        // The other two entries are 8-byte buffers read as longs in the platform's native byte
        // order, with values fixed for this header.
        assertEquals(6500000L, ByteBuffer.wrap(headers.get(1)).order(ByteOrder.nativeOrder()).getLong());
        assertEquals(80000000L, ByteBuffer.wrap(headers.get(2)).order(ByteOrder.nativeOrder()).getLong());
    }

    @Test
    public void requireNonNegativePassesZeroAndNamesANegativeValue() {
        // Zero passes without an exception.
        AppUtils.requireNonNegative(0, "count");
        try {
            AppUtils.requireNonNegative(-1, "count");
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the argument and repeats the value in parentheses.
            assertEquals("count (-1) must be >= 0", e.getMessage());
        }
    }

    @Test
    public void theEmptySampleStreamEndsAtOnceAndThePlaceholderOutputDiscards() {
        AppUtils utils = new AppUtils();
        // A fresh buffer, so any flags it has after the read were set by readData.
        DecoderInputBuffer buffer = new DecoderInputBuffer();
        // The very first read returns -4 and sets the buffer's flags to exactly 4.
        assertEquals(-4, utils.readData(new FormatHolder(), buffer, 0));
        assertEquals(4, buffer.flags);
        // The stream reports itself ready and skips none of the 1000 requested.
        assertTrue(utils.isReady());
        assertEquals(0, utils.skipData(1000));
        // Any track id and type get an output that discards what is written to it.
        assertTrue(utils.track(1, 2) instanceof DiscardingTrackOutput);
        assertEquals(new LinkedHashMap<>(), utils.construct());
        // construct gives an empty LinkedHashMap, and a new one on every call.
        assertNotSame(utils.construct(), utils.construct());
    }
}
