/*
 * Collects many unrelated interface callbacks in one class: UTF-8 decoding and validation over
 * arrays and buffers, a subtitle decoder factory keyed on MIME type, Data Matrix codeword
 * encoding, fit and fade interpolation for transitions, executor construction, reflective
 * class-loading helpers and a JSON summary of a request and its response. The public mode field is
 * set by the constructors and is the only state the class keeps. It picks the branch taken in
 * findMalformedIndex, encode and the three-argument zza, and getTaskMode reports it. encode relies
 * on packChars to fold up to four buffered 6-bit values into bytes appended to the codeword
 * buffer. Most other members forward to helper classes or return fixed values.
 */
package app.subtitle;

import android.app.Activity;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.text.Spannable;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.core.text.PrecomputedTextCompat;

import com.bumptech.glide.load.resource.bitmap.v_2;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.facebook.common.internal.Predicate;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.ExoplayerCuesDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.cea.Cea608Decoder;
import com.google.android.exoplayer2.text.cea.Cea708Decoder;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.text.pgs.PgsDecoder;
import com.google.android.exoplayer2.text.ssa.SsaDecoder;
import com.google.android.exoplayer2.text.subrip.SubripDecoder;
import com.google.android.exoplayer2.text.ttml.TtmlDecoder;
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder;
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder;
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.zzach;
import com.google.android.gms.internal.ads.zzade;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzboi;
import com.google.android.gms.internal.ads.zzbon;
import com.google.android.gms.internal.ads.zzccj;
import com.google.android.gms.internal.ads.zzebv;
import com.google.android.gms.internal.ads.zzfqr;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.ads.zzgwp;
import com.google.android.gms.internal.ads.zzgws;
import com.google.android.gms.internal.ads.zzgwy;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.auth.j1_2;
import com.google.android.gms.internal.common.zze;
import com.google.android.gms.internal.firebase_auth_api.w3_2;
import com.google.android.gms.internal.firebase_auth_api.y0_2;
import com.google.android.gms.internal.firebase_auth_api.z0_2;
import com.google.android.gms.internal.firebase_auth_api.zzzz;
import com.google.android.gms.internal.firebase_messaging.zzf;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.internal.zzaz;
import com.google.android.play.core.internal.zzbe;
import com.google.android.play.core.internal.zzbw;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzag;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.scheduling.TaskContext;

import org.json.JSONException;
import org.json.JSONObject;

import animation.Interpolation;
import datamatrix.CodewordEncoder;
import datamatrix.EncodingState;
import fit.FitResult;
import text.Strings;
import transition.EbookLockListener;

/**
 * One instance can be handed to any of these interfaces; the constructor used decides mode, and
 * that changes behaviour only in the members that switch on it.
 */
public class CodecHelper implements w_2, Lifecycle,
 com.bumptech.glide.manager.d_2,Predicate,
SubtitleDecoderFactory,RewardItem,zzach,zzgwp,zzccj,zzbd,zzbon,zzgws,zzfqr,zzgoq,zzuw,zze, zzzz, OnFailureListener,zzf, transition.FadeEvaluator, transition.FitEvaluator, animation.FadeEvaluator, 

animation.FitEvaluator,
 com.google.android.play.core.internal.zzbd, zzbe, zzaz, Continuation, CodewordEncoder, TaskContext {
/**
     * Selects which variant of the shared methods runs; also reported as the task mode.
     */

public int mode = 3;

    /**
     * Leaves mode at 3, which no switch names, so findMalformedIndex ignores its state argument,
     * encode takes the 6-bit packing path and the three-argument zza returns true.
     */
    public CodecHelper() {
    }

    /**
     * Treats the first four chars as 6-bit values and concatenates them into a 24-bit number, then
     * splits it into three 8-bit chars. Values must be below 64 or their bits overlap the
     * neighbouring field. Example: values 1, 2, 3, 4 give 262144 + 8192 + 192 + 4 = 270532, which
     * splits into 4, 32 and 196. Chars after the fourth are ignored.
     */
    public static String packChars(final StringBuilder buffer) {
        final int length = buffer.length();

        // An empty buffer has no first value to pack, so it is rejected rather than producing an
        // empty result.
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        final char c1 = buffer.charAt(0);
        // Missing positions count as zero, so a short buffer packs as though padded on the right.
        final char c2 = length >= 2 ? buffer.charAt(1) : 0;
        final char c3 = length >= 3 ? buffer.charAt(2) : 0;
        final char c4 = length >= 4 ? buffer.charAt(3) : 0;

        final int value = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;

        final char v1 = (char) ((value >> 16) & 255);
        final char v2 = (char) ((value >> 8) & 255);
        final char v3 = (char) (value & 255);

        final StringBuilder result = new StringBuilder(3);
        result.append(v1);

        // Output length follows input length: one value gives one byte, two give two, three or
        // more give three. The bytes left out hold only zero padding.
        if (length >= 2) {
            result.append(v2);
        }

        if (length >= 3) {
            result.append(v3);
        }

        return result.toString();
    }
    /**
     * Decodes size bytes starting at offset into a String, writing UTF-16 chars into an array
     * sized to the byte count, which is enough because no byte sequence yields more chars than
     * bytes.
     */
    public static String decodeUtf8(byte[] bytes, int offset, int size) throws zzgwy {
		int bytesLength = bytes.length;
		int charIndex = 0;
		// ORing the three numbers is negative if any one is, which catches a negative offset, a
		// negative size, or a range running past the end. Example: length 10, offset 8, size 5
		// gives 10 - 8 - 5 = -3, so it throws.
		if ((((bytesLength - offset) - size) | offset | size) < 0) {
			throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", new Object[] {
			Integer.valueOf(bytesLength),
			Integer.valueOf(offset),
			Integer.valueOf(size)}));
		} else {
			int limit = offset + size;
			char[] chars = new char[size];
			int asciiCount = 0;
			// Fast path: copies the leading run of ASCII bytes directly and stops at the first
			// byte with the sign bit set.
			while (offset < limit) {
				byte b = bytes[offset];
				if (b < 0) {
					break;
				} else {
					offset++;
					chars[asciiCount] = (char) b;
					asciiCount++;
				}
			}
			charIndex = asciiCount;
			encode: 
			while (offset < limit) {
				int next = offset + 1;
				byte lead = bytes[offset];
				if (lead >= 0) {
					chars[charIndex] = (char) lead;
					charIndex++;
					offset = next;
					// After an ASCII byte, keeps consuming ASCII without re-entering the
					// classification, leaving the labelled loop entirely when the range ends.
					while (true) {
						if (offset >= limit) {
							break encode;
						}
						lead = bytes[offset];
						if (lead < 0) {
							break;
						} else {
							offset++;
							chars[charIndex] = (char) lead;
							charIndex++;
						}
					}
				} else if (lead < -32) {
					// A two-byte lead in the last position has no room for its second byte, so the
					// zzgwy exception is thrown instead of reading past the limit.
					if (next >= limit) {
						throw zzgwy.b();
					}
					com.google.android.gms.internal.ads.w_2.u(lead, bytes[next], chars, charIndex);
					charIndex++;
					offset += 2;
				} else if (lead >= -16) {
					// A four-byte form needs the three bytes at next, next + 1 and next + 2 to lie
					// before the limit.
					if (next >= limit - 2) {
						throw zzgwy.b();
					}
					byte second = bytes[next];
					int fourthIndex = offset + 3;
					byte third = bytes[offset + 2];
					// offset moves past all four bytes before the helper call; the fourth byte's
					// index was saved first so it can still be read.
					offset += 4;
					com.google.android.gms.internal.ads.w_2.e(lead, second, third, bytes[fourthIndex], chars, charIndex);
					// A four-byte sequence encodes a code point outside the Basic Multilingual
					// Plane, which UTF-16 stores as two chars, so two slots are consumed.
					charIndex += 2;
				} else if (next >= limit - 1) {
					throw zzgwy.b();
				} else {
					com.google.android.gms.internal.ads.w_2.o(lead, bytes[next], bytes[offset + 2], chars, charIndex);
					charIndex++;
					offset += 3;
				}
            }

			// Only the filled part of the array becomes the string; it is shorter than size
			// whenever multi-byte sequences were present.
			return new String(chars, 0, charIndex);
		}
	}
    
    /**
     * Same decoding as the array version, but bounded by the buffer's limit and read with absolute
     * get(index) calls, so the buffer's position is left unchanged.
     */
    public static final String decodeUtf8Buffer(ByteBuffer byteBuffer, int offset, int size) throws zzgwy {
		int bufferLimit = byteBuffer.limit();
		if ((((bufferLimit - offset) - size) | offset | size) < 0) {
			throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", new Object[] {
			Integer.valueOf(bufferLimit),
			Integer.valueOf(offset),
			Integer.valueOf(size)}));
		} else {
			int limit = offset + size;
			char[] chars = new char[size];
			int charIndex = 0;
			int asciiCount = 0;
			while (offset < limit) {
				byte b = byteBuffer.get(offset);
				if (b < 0) {
					break;
				} else {
					offset++;
					chars[asciiCount] = (char) b;
					asciiCount++;
				}
			}
			charIndex = asciiCount;
			encode: 
			while (offset < limit) {
				int next = offset + 1;
				byte lead = byteBuffer.get(offset);
				if (lead >= 0) {
					chars[charIndex] = (char) lead;
					charIndex++;
					offset = next;
					while (true) {
						if (offset >= limit) {
							break encode;
						}
						lead = byteBuffer.get(offset);
						if (lead < 0) {
							break;
						} else {
							offset++;
							chars[charIndex] = (char) lead;
							charIndex++;
						}
					}
				} else if (lead < -32) {
					if (next >= limit) {
						throw zzgwy.b();
					}
					com.google.android.gms.internal.ads.w_2.u(lead, byteBuffer.get(next), chars, charIndex);
					charIndex++;
					offset += 2;
				} else if (lead >= -16) {
					if (next >= limit - 2) {
						throw zzgwy.b();
					}
					byte second = byteBuffer.get(next);
					int fourthIndex = offset + 3;
					byte third = byteBuffer.get(offset + 2);
					offset += 4;
					com.google.android.gms.internal.ads.w_2.e(lead, second, third, byteBuffer.get(fourthIndex), chars, charIndex);
					charIndex += 2;
				} else if (next >= limit - 1) {
					throw zzgwy.b();
				} else {
					com.google.android.gms.internal.ads.w_2.o(lead, byteBuffer.get(next), byteBuffer.get(offset + 2), chars, charIndex);
					charIndex++;
					offset += 3;
				}
            }

			return new String(chars, 0, charIndex);
		}
	}
    /**
     * Maps the format's sample MIME type to a new decoder instance. SSA, TX3G, CEA-708 and DVB
     * decoders receive the format's initialization data. Both CEA-608 variants share one decoder
     * that is told which variant it got and the accessibility channel. A null or unlisted type
     * falls through to the exception.
     */
    @Override
    public SubtitleDecoder createDecoder(Format format) {
        String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case MimeTypes.TEXT_VTT:
                    return new WebvttDecoder();
                case MimeTypes.TEXT_SSA:
                    return new SsaDecoder(format.initializationData);
                case MimeTypes.APPLICATION_TTML:
                    return new TtmlDecoder();
                case MimeTypes.APPLICATION_MP4VTT:
                    return new Mp4WebvttDecoder();
                case MimeTypes.APPLICATION_SUBRIP:
                    return new SubripDecoder();
                case MimeTypes.APPLICATION_TX3G:
                    return new Tx3gDecoder(format.initializationData);
                case MimeTypes.APPLICATION_CEA608:
                case MimeTypes.APPLICATION_MP4CEA608:
                    return new Cea608Decoder( format.sampleMimeType,format.accessibilityChannel, 16000L);
                case MimeTypes.APPLICATION_CEA708:
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                case MimeTypes.APPLICATION_DVBSUBS:
                    return new DvbDecoder(format.initializationData);
                case MimeTypes.APPLICATION_PGS:
                    return new PgsDecoder();
                case MimeTypes.TEXT_EXOPLAYER_CUES:
                    return new ExoplayerCuesDecoder();
                default:
                    break;
            }
        }
        // Reached both for a null MIME type and for one missing from the switch.
        throw new IllegalArgumentException(Strings.concat("Attempted to create decoder for unsupported MIME type: ", sampleMimeType));
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        // Must list exactly the types createDecoder handles, or a format could be accepted and
        // then fail at creation. A null type yields false because equals is called on the
        // constant.
        return MimeTypes.TEXT_VTT.equals(mimeType)
                || MimeTypes.TEXT_SSA.equals(mimeType)
                || MimeTypes.APPLICATION_TTML.equals(mimeType)
                || MimeTypes.APPLICATION_MP4VTT.equals(mimeType)
                || MimeTypes.APPLICATION_SUBRIP.equals(mimeType)
                || MimeTypes.APPLICATION_TX3G.equals(mimeType)
                || MimeTypes.APPLICATION_CEA608.equals(mimeType)
                || MimeTypes.APPLICATION_MP4CEA608.equals(mimeType)
                || MimeTypes.APPLICATION_CEA708.equals(mimeType)
                || MimeTypes.APPLICATION_DVBSUBS.equals(mimeType)
                || MimeTypes.APPLICATION_PGS.equals(mimeType)
                || MimeTypes.TEXT_EXOPLAYER_CUES.equals(mimeType);
    }@Override
    public boolean shouldMaskStartBounds(FitResult result) {
        // True when the start frame is taller than the end frame.
        return result.startHeight > result.endHeight;
    }
    @Override
    public com.facebook.imageutils.c evaluateFade(float progress, float startFraction, float endFraction) {
        // Builds a fade value by interpolating between 255 and 0 over the span from startFraction
        // to endFraction; the second value is fixed at 255.
        return new com.facebook.imageutils.c(Interpolation.lerpInt(255, startFraction, endFraction, 0, progress), 255, false);
    }
    @Override
    public void applyMask(RectF rectF, float maskMultiplier, FitResult result) {
        // Trims the rectangle's bottom by the height difference scaled by the multiplier. Example:
        // heights 100 and 60 with multiplier 0.5 raise the bottom by 20.
        float abs = Math.abs(result.endHeight - result.startHeight);
        rectF.bottom -= abs * maskMultiplier;
    }
    @Override
    public com.facebook.imageutils.c computeFade(float progress, float startFraction, float endFraction) {
        // Same construction as evaluateFade, but the interpolation goes through EbookLockListener
        // instead of Interpolation.
        return new com.facebook.imageutils.c(EbookLockListener.lerpInt(255, startFraction, endFraction, 0, progress), 255, false);
    }
    @Override
    public FitResult evaluateFit(float progress, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        // Interpolates a shared width, then scales each side so both reach that width while
        // keeping their aspect ratios. Example: widths 200 and 100 with an interpolated 150 give
        // scales 0.75 and 1.5, so heights 300 and 80 become 225 and 120. Both widths must be
        // non-zero or the scales become infinite or NaN.
        float d = Interpolation.lerp(startWidth, endWidth, startFraction, endFraction, progress, true);
        float startScale = d / startWidth;
        float endScale = d / endWidth;
        return new FitResult(startScale, endScale, d, startHeight * startScale, d, endHeight * endScale);
    }
    @Override
    public void h(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        // obj must be a ByteBuffer or the cast throws ClassCastException; the buffer is wrapped
        // before being given to the retriever as its data source.
        mediaMetadataRetriever.setDataSource(new v_2(buffer));
    }
    @Override
    public void maskBounds(RectF rectF, float finalHeight, FitResult result) {
        // Same trimming as applyMask, with finalHeight as the multiplier.
        rectF.bottom -= Math.abs(result.endHeight - result.startHeight) * finalHeight;
    }
    @Override
    public FitResult computeFit(float progress, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        // Same computation as evaluateFit, with the width interpolated through EbookLockListener.
        float d = EbookLockListener.lerp(startWidth, endWidth, startFraction, endFraction, progress, true);
        float startScale = d / startWidth;
        float endScale = d / endWidth;
        return new FitResult(startScale, endScale, d, startHeight * startScale, d, endHeight * endScale);
    }
    @Override
    public boolean masksStartBounds(FitResult result) {
        // Same test as shouldMaskStartBounds.
        return result.startHeight > result.endHeight;
    }
    public CodecHelper(Object source) {
    // source is ignored; the int constructor runs with 16, which no switch names, so every
    // mode-dependent method takes its default branch.
    this(16);
    }
    public CodecHelper(int i, int extra) {
        // The second argument is ignored; only the first sets mode.
        mode = i;
    }
    public CodecHelper(int mode, Object extra) {
        // extra is ignored.
        this.mode = mode;
    }
    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        // Starts the listener immediately and does not keep it, so the listener gets no later
        // lifecycle calls from here; removeListener has nothing to remove.
        lifecycleListener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
    }
    @Override
    public boolean apply_2(Object obj) {
        // Rejects every input.
        return false;
    }
    @Override
    public int getAmount() {
        // Always reports an amount of one.
        return 1;
    }
    @Override
    public String getType() {
        return "";
    }
    /**
     * Check whether the text is a precomputed text or not.
     *
     * @param spannable text to be checked
     * @return true if the text is precomputed text, otherwise false.
     */
    public boolean isPrecomputedText(Spannable spannable) {
        return spannable instanceof PrecomputedTextCompat;
    }
    /**
     * Validates UTF-8 bytes from index to limit. Returns 0 when the range ends on a complete
     * character, -1 when it is malformed, or a non-zero value describing an unfinished character.
     * Mode 24 continues from a previously returned state.
     */
    public int findMalformedIndex(int state, int index, int limit, byte[] bytes) {
        // Only mode 24 resumes from a previous state; every other mode ignores state and validates
        // from index as a fresh start.
        switch(mode){
            default:{
        // Skips the leading ASCII run before the slower per-sequence checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                int lead = bytes[index];
                if (lead < 0) {
                    // A negative lead of -32 or above starts a three- or four-byte form; anything
                    // below -32, stray continuation bytes included, is handled as a two-byte lead.
                    if (lead >= -32) {
                        if (lead >= -16) {
                            if (next >= limit - 2) {
                                // Fewer than three bytes remain after a four-byte lead, so the
                                // result for the unfinished tail comes from j1_2.a.
                                return j1_2.a(bytes, next, limit);
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            if (second <= -65) {
                                // Adding 112 maps continuation bytes -128..-65 onto -16..47, and
                                // lead << 28 keeps the lead's low nibble in the top bits; shifting
                                // the sum right by 30 is zero only for valid pairs. Example: lead
                                // -16 with second -128 sums to -16, giving -1, so the overlong
                                // form is rejected; lead -12 with second -112 sums to 0x40000000,
                                // giving 1, so values past U+10FFFF are rejected.
                                int check = (lead << 28) + ((second) + 112);
                                if ((check >> 30) == 0) {
                                    int fourthIndex = index + 3;
                                    if (bytes[thirdIndex] <= -65) {
                                        // index already points past the sequence, so a good fourth
                                        // byte continues at the next lead and a bad one falls
                                        // through to -1.
                                        index += 4;
                                        if (bytes[fourthIndex] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            return -1;
                        }
                        if (next >= limit - 1) {
                            return j1_2.a(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        int second = bytes[next];
                        // The second byte must be a continuation byte; after lead -32 (0xE0) it
                        // must be at least -96 to exclude overlong forms, and after lead -19
                        // (0xED) it must be below -96 to exclude surrogate code points.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index += 3;
                            if (bytes[thirdIndex] <= -65) {
                                continue;
                            }
                        }
                        return -1;
                    } else if (next >= limit) {
                        // A two-byte lead in the last position is returned as the state. It is
                        // negative but never -1, so callers can tell it from a malformed result.
                        return lead;
                    } else {
                        // -62 (0xC2) is the lowest lead that is not overlong; stray continuation
                        // bytes -128..-65 also land in this branch and fail here.
                        if (lead >= -62) {
                            index += 2;
                            if (bytes[next] <= -65) {
                                continue;
                            }
                        }
                        return -1;
                    }
                } else {
                    index = next;
                }
            }
        }
        return 0;
            }
            case 24:{
        // State packing as read here: the low byte is the lead, the next byte inverted is the
        // second byte (zero meaning it was not yet seen), and the bits from 16 upward hold the
        // third byte.
        if (state != 0) {
            // No new bytes, so the pending state is handed back unchanged.
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            int next;
            // Pending two-byte form: the lead must be at least -62 and the first new byte must be
            // a continuation byte.
            if (byte1 < -32) {
                if (byte1 < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                // Inverting undoes the sign-extension mixing applied when the state was built.
                int inverted = ~(state >> 8);
                if (byte1 < -16) {
                    byte byte2 = (byte) inverted;
                    if (byte2 == 0) {
                        int afterByte2 = index + 1;
                        byte2 = bytes[index];
                        if (afterByte2 >= limit) {
                            // The second byte arrived but nothing follows it, so the two-byte
                            // prefix is repacked through ml.f.
                            return ml.f(byte1, byte2);
                        }
                        index = afterByte2;
                    }
                    // Same second-byte rules for a three-byte form as in a fresh scan.
                    if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                } else {
                    // Pending four-byte form: up to two of its missing bytes may be read from the
                    // new data before the last one is checked.
                    int byte2 = (byte) inverted;
                    int byte3;
                    if (byte2 == 0) {
                        int afterByte2 = index + 1;
                        byte2 = bytes[index];
                        if (afterByte2 >= limit) {
                            return ml.f(byte1, byte2);
                        }
                        index = afterByte2;
                        byte3 = 0;
                    } else {
                        byte3 = state >> 16;
                    }
                    if (byte3 == 0) {
                        int afterByte3 = index + 1;
                        byte readByte3 = bytes[index];
                        if (afterByte3 >= limit) {
                            CodecHelper processor = ml.a;
                            // Three of four bytes are now known and the input ends; if the lead is
                            // at most -12 and both continuation bytes are valid, they are packed
                            // into a new state. Example: -16, -112 and -128 pack to 0xFF806FF0,
                            // which the decoding above turns back into the same three bytes.
                            if (byte1 <= -12 && byte2 <= -65 && readByte3 <= -65) {
                                return byte2 << 8 ^ byte1 ^ readByte3 << 16;
                            }
                            return -1;
                        }
                        index = afterByte3;
                        byte3 = readByte3;
                    }
                    if (byte2 > -65) {
                        return -1;
                    }
                    byte2 += 112;
                    // Same nibble test as in the fresh four-byte check, with 112 already added to
                    // byte2.
                    if (byte2 + (byte1 << 28) >> 30 != 0 || byte3 > -65) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                }
            }
            // Resumes scanning just after the byte that completed the pending character.
            index = next;
        }
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        if (next >= limit) {
                            // A two-byte lead in the last position becomes the returned state, as
                            // in the default branch.
                            return lead;
                        }
                        if (lead < -62) {
                            return -1;
                        }
                        index += 2;
                        if (bytes[next] > -65) {
                            return -1;
                        }
                    } else if (lead < -16) {
                        if (next >= limit - 1) {
                            // Tail too short for a three-byte form; the state for the unfinished
                            // bytes comes from ml.a.
                            return ml.a(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                            return -1;
                        }
                        index += 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                    } else {
                        if (next >= limit - 2) {
                            // Tail too short for a four-byte form; handled by ml.a as above.
                            return ml.a(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        int second = bytes[next];
                        if (second > -65) {
                            return -1;
                        }
                        second += 112;
                        if (second + (lead << 28) >> 30 != 0) {
                            return -1;
                        }
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                        index += 4;
                        if (bytes[fourthIndex] > -65) {
                            return -1;
                        }
                    }
                } else {
                    index = next;
                }
            }
        }
        return 0;
                }
        }
        
    }
    @Override
    public void encode(EncodingState state) {
        // Mode 14 runs the single-character step with digit pairs and switch decisions; every
        // other mode runs the 6-bit packing loop.
        switch(mode){
            case 14:{
                 // Two digits in a row become one codeword: their two-digit value plus 130.
                 // Example: "42" writes 172 and advances position by two.
                 if (HighLevelEncoder.determineConsecutiveDigitCount((String) state.message, state.position) >= 2) {
            char char1 = ((String) state.message).charAt(state.position);
            char char2 = ((String) state.message).charAt(state.position + 1);
            if (HighLevelEncoder.isDigit(char1) && HighLevelEncoder.isDigit(char2)) {
                state.writeCodeword((char) ((((char1 - '0') * 10 + (char2 - '0')) + 130)));
                state.position += 2;
                return;
            } else {
                throw new IllegalArgumentException("not digits: " + char1 + char2);
            }
        }

        int currentChar = state.currentChar();
        // Inside this branch mode is always 14, so 0 is passed as the current encoding.
        int lookAheadTest = HighLevelEncoder.lookAheadTest((String) state.message, state.position, mode == 14 ? 0 : 4);
        
        // Result 0 keeps this encoding and writes the current character. Any of 1 to 5 writes the
        // codeword that switches to that encoding and records it in newEncoding, without advancing
        // position, so the next encoder starts on the same character.
        switch (lookAheadTest) {
            case 0:
                        // Characters above 127 take two codewords: 235, then the character minus
                        // 127. Example: 200 writes 235 then 73, while 'A' (65) writes 66.
                        if (HighLevelEncoder.isExtendedASCII((char) currentChar)) {
                            state.writeCodeword((char) 235);
                            currentChar -= 127;
                            state.writeCodeword((char) currentChar);
                        }else{
                            state.writeCodeword((char) (currentChar + 1));
                        }
                        state.position++;

                        break;
            case 1:
                state.writeCodeword((char) 230);
                state.newEncoding = 1;
                break;
            
            case 2:
                state.writeCodeword((char) 239);
                state.newEncoding = 2;
                break;
            case 3:
                state.writeCodeword((char) 238);
                state.newEncoding = 3;
                break;
            case 4:
                state.writeCodeword((char) 240);
                state.newEncoding = 4;
                break;
            case 5:
                state.writeCodeword((char) 231);
                state.newEncoding = 5;
                break;
            default:
                throw new IllegalStateException("Illegal mode: " + lookAheadTest);
        }
                 break;

              }  default:{
                   // Characters 32..63 keep their value and 64..94 drop by 64, so each fits in 6
                   // bits. Example: '@' becomes 0 and 'A' becomes 1.
                   final StringBuilder buffer = new StringBuilder();

        while (state.hasMoreCharacters()) {
            final int c = state.currentChar();

            if (c >= 32 && c <= 63) {
                buffer.append((char) c);
            } else if (c >= 64 && c <= 94) {
                buffer.append((char) (c - 64));
            } else {
                // Always throws for a character that cannot be encoded here.
                HighLevelEncoder.illegalCharacter((char) c);
            }

            // Position advances per character, before the buffer is checked, so the look-ahead
            // below starts at the next unread character.
            state.position++;

            // Every four buffered values are packed into three codewords at once; the look-ahead
            // then decides whether the next text suits another encoding, and if so clears
            // newEncoding and stops the loop.
            if (buffer.length() >= 4) {
                final String encoded = packChars(buffer);
                ((StringBuilder) state.codewords).append(encoded);
                buffer.delete(0, 4);

                if (HighLevelEncoder.lookAheadTest((String) state.message, state.position, mode == 14 ? 0 : 4) != (mode == 14 ? 0 : 4)) {
                    state.newEncoding = 0;

                    break;
                }
            }
        }

        // The value 31 is always added after the data values, so the tail holds one to four
        // values.
        buffer.append('\u001F');

        try {
            final int count = buffer.length();

            if (count == 0) {
                return;
            }
            // Only the added 31 is buffered. If the rest of the message fits in at most two free
            // codewords, nothing more is written. Example: capacity 10 with 8 used leaves 2, so
            // one remaining character returns here.
            if (count == 1) {
                state.updateSymbolInfo(state.codewordCount());
                int available = ((SymbolInfo) state.symbolInfo).getDataCapacity() - state.codewordCount();
                int remaining = ((String) state.message).length() - state.skipAtEnd - state.position;
                if (remaining > available) {
                    state.updateSymbolInfo(state.codewordCount() + 1);
                    available = ((SymbolInfo) state.symbolInfo).getDataCapacity() - state.codewordCount();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }

            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            
            // restChars counts the buffered data values, excluding the added 31.
            final int restChars = count - 1;
            final String encoded = packChars(buffer);
            boolean endOfSymbolReached = !state.hasMoreCharacters();
            // At the end of the message, one or two leftover values are better re-encoded as plain
            // characters: position is rewound over them and the symbol choice is cleared.
            boolean restInAscii = endOfSymbolReached &&  restChars <= 2;

            if (restChars <= 2) {
                state.updateSymbolInfo(state.codewordCount() + restChars);
                final int remainingCapacity = ((SymbolInfo) state.symbolInfo).getDataCapacity() - state.codewordCount();

                // With three or more codewords still free, the leftovers are packed after all and
                // the symbol is resized for the extra bytes.
                if (remainingCapacity >= 3) {
                    restInAscii = false;
                    state.updateSymbolInfo(state.codewordCount() + encoded.length());
                }
            }

            if (restInAscii) {
                state.symbolInfo = null;
                state.position -= restChars;
            } else {
                ((StringBuilder) state.codewords).append(encoded);
            }
        } finally {
            // newEncoding is reset on every exit from the tail handling, including the early
            // return and thrown exceptions.
            state.newEncoding = 0;
        }

                       break;
              }
            
            
        }
      
    }
   
     /**
      * Returns true only if the whole range is well-formed UTF-8, applying the same range rules as
      * findMalformedIndex.
      */
     public boolean isValidUtf8(byte[] bytes, int index, int limit) {
          int pos = index;
		while (pos < limit && bytes[pos] >= 0) {
			pos++;
		}
		if (pos >= limit) {
			return true;
		}
		while (pos < limit) {
			int next = pos + 1;
			int lead = bytes[pos];
			if (lead < 0) {
				if (lead < -32) {
					// Unlike findMalformedIndex, a two-byte lead in the last position counts as
					// invalid rather than as an unfinished state.
					if (next >= limit) {
						return false;
					}
					if (lead < -62) {
						return false;
					}
					if (bytes[next] > -65) {
						return false;
					}
					pos = next + 1;
				} else if (lead < -16) {
					if (next >= limit - 1) {
						// For a short three-byte tail, validity depends on the j1_2.a helper
						// returning 0.
						if (com.google.android.gms.internal.measurement.j1_2.a(bytes, next, limit) == 0) {
							return true;
						}
						return false;
					}
					int thirdIndex = next + 1;
					byte second = bytes[next];
					if (second > -65 || ((lead == -32 && second < -96) || (lead == -19 && second >= -96))) {
						return false;
					}
					pos = thirdIndex + 1;
					if (bytes[thirdIndex] > -65) {
						return false;
					}
				} else if (next >= limit - 2) {
					if (com.google.android.gms.internal.measurement.j1_2.a(bytes, next, limit) == 0) {
						return true;
					}
					return false;
				} else {
					int thirdIndex = next + 1;
					byte second = bytes[next];
					// Same second-byte and nibble test as in findMalformedIndex's four-byte
					// branch.
					if (second > -65 || ((lead << 28) + (second + 112)) >> 30 != 0) {
						return false;
					}
					int fourthIndex = thirdIndex + 1;
					if (bytes[thirdIndex] > -65) {
						return false;
					}
					pos = fourthIndex + 1;
					if (bytes[fourthIndex] > -65) {
						return false;
					}
				}
			} else {
				pos = next;
			}
		}
		return true;
        }
     

    /**
     * These lookup getters all return null, so callers must handle a null result.
     */
    public SparseIntArray[] getSparseArrays(){
        return null;
    };
    public void onActivity(Activity activity){}

    public SparseIntArray[]  getLookupTable(){
        return null;
    }
    public SparseIntArray[] getFallbackLookup(){
        return null;
    }
    public SparseIntArray[] getActivityLookup(Activity activity){

        return null;
    };
        @Override
        public int getTaskMode() {
			// Exposes mode, the same value that picks branches elsewhere in the class.
			return (mode);
		}
        @Override
    public void b() {
    }
    @Override
    public void afterTask() {
    }
    @Override
    public void onFailure(Exception exception) {
		// String.valueOf turns a null message into "null", so the plain prefix is logged only when
		// the message is empty.
		String message = String.valueOf(exception.getMessage());
		w3_2.d.e(message.length() != 0 ? "SmsRetrieverClient failed to start: ".concat(message) : new String("SmsRetrieverClient failed to start: "));
	}
    @Override
    public Object then(Task task) {
		// A failed task becomes a new failed task carrying the same exception; a successful one
		// has its token wrapped by zzag.zza.
		if (!task.isSuccessful()) {
			return Tasks.forException(task.getException());
		}
		return Tasks.forResult(zzag.zza(((GetTokenResult) task.getResult()).getToken()));
	}

    @Override
    public void zzO(zzade target) {
        // Not supported here; every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzD() {
        throw new UnsupportedOperationException();
    }

  @Override
	public zzadk zzw(int i, int i2) {
		throw new UnsupportedOperationException();
	}
    @Override
	public ExecutorService zzb(ThreadFactory threadFactory, int i3) {
		// i3 is ignored; asks zzc for a single-thread pool built from the given factory.
		return zzc(1, threadFactory, 1);
	}

    @Override
	public ExecutorService zza(int i) {
		// The requested size is ignored; builds a single-thread pool with the default thread
		// factory.
		return zzc(1, Executors.defaultThreadFactory(), 2);
	}
    @Override
	public ExecutorService zzc(int i, ThreadFactory threadFactory, int i3) {
		// Core and maximum sizes are both i, and the queue has no bound, so extra tasks wait
		// instead of starting more threads. Allowing core threads to time out lets idle threads
		// end after 60 seconds. The unconfigurable wrapper hides the pool's setters from callers.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
		threadPoolExecutor.allowCoreThreadTimeOut(true);
		return Executors.unconfigurableExecutorService(threadPoolExecutor);
	}
    @Override
    public void zza(Object obj) {
		// obj must be a zzboh that is also a zzboi, or a cast throws; the end of the session is
		// logged before zzc is called.
		zzboh zzbohVar = (zzboh) obj;
		com.google.android.gms.ads.internal.util.zze.zza("Ending javascript session.");
		((zzboi) zzbohVar).zzc();
	
    }
     @Override
	public void zza(ClassLoader classLoader, Set set) {
		// Forwards the loader and set together with a new z0_2 built from 9.
		y0_2.i(classLoader, set, new z0_2(9));
	}
     
 @Override
	public boolean zza(Object obj, File file, File file2) {
		// Mode 8 looks up the optimized path for the file pair through a reflective call on obj's
		// class and reports whether that file exists. Mode 11 reflectively asks DexFile whether
		// the file needs optimizing and returns the opposite. Every other mode returns true.
		switch (mode) {
			case 8: {
				String str = (String) zzbw.zzg(obj.getClass(), "optimizedPathFor", String.class, File.class, file, File.class, file2);
				return new File(str).exists();
			}
			case 11: {
                try{
				return !((Boolean) zzbw.zzf(Class.forName("dalvik.system.DexFile"), "isDexOptNeeded", Boolean.class, String.class, file.getPath())).booleanValue();
                }catch(ClassNotFoundException e){
					// Without DexFile the answer is false.
					Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
					return false;
                }
	        

            }
			default: {
				return true;
            }
		}
	}

	@Override
	public Object[] zza(Object obj, ArrayList arrayList, File file, ArrayList arrayList2) {
		// Invokes makePathElements on obj by reflection with the two lists and the directory, and
		// casts the result to an array.
		return (Object[]) zzbw.zze(obj, "makePathElements", Object[].class, List.class, arrayList, File.class, file, List.class, arrayList2);
	}
    @Override
	public boolean zzb(ClassLoader classLoader, File file, File file2, boolean z) {
		// Forwards all four arguments to y0_2.j and returns its result.
		return y0_2.j(classLoader, file, file2, z);
	}
 @Override
	public JSONObject zzb_3(Object obj) throws JSONException {
		zzebv zzebvVar = (zzebv) obj;
		JSONObject jSONObject = new JSONObject();
		JSONObject jSONObject2 = new JSONObject();
		JSONObject jSONObject3 = new JSONObject();
		// The request URL and POST body are added only when the flag read through zzba is true;
		// the base URL and signals are always added.
		if (((Boolean) zzba.zzc().zza(zzbdc.zzjc)).booleanValue()) {
			jSONObject2.put("ad_request_url", zzebvVar.zzd.zze());
			jSONObject2.put("ad_request_post_body", zzebvVar.zzd.zzd());
		}
		jSONObject2.put("base_url", zzebvVar.zzd.zzb());
		jSONObject2.put("signals", zzebvVar.zzc);
		jSONObject3.put("body", zzebvVar.zzb.zzc);
		jSONObject3.put("headers", zzay.zzb().zzi(zzebvVar.zzb.zzb));
		jSONObject3.put("response_code", zzebvVar.zzb.zza);
		jSONObject3.put("latency", zzebvVar.zzb.zzd);
		// The result has three keys: request (URL data and signals), response (body, headers, code
		// and latency) and flags.
		jSONObject.put("request", jSONObject2);
		jSONObject.put("response", jSONObject3);
		jSONObject.put("flags", zzebvVar.zzd.zzg());
		return jSONObject;
	}
    public CodecHelper(int i) {
        // Sets mode directly; the Object constructor ends up here with 16.
        mode = i;
    }
}
