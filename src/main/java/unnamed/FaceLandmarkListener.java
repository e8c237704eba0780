/*
 * Turns each face-landmarker result into one AnimationInputRaw and passes it to the session
 * callback. The first face's 478 landmarks are smoothed into a buffer kept in the session's
 * FaceTrackState. From that buffer, 23 points are picked through DEFAULT_PATTERN, recentered on
 * pick 15, rotated by an estimated head pose and then by three leveling corrections, and scaled to
 * unit size. These normalized picks are compared with a neutral FaceReference held in the same
 * state, which is captured on the first usable frame or whenever the state's busy flag is set. The
 * state's primary, secondary and tertiary slots carry data between calls, so each frame builds on
 * what earlier frames of the same session left there.
 */
package unnamed;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.core.TaskResult;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarkerResult;

import java.util.Arrays;
import java.util.List;

public final class FaceLandmarkListener implements OutputHandler.ResultListener {
    /**
     * Supplies both the FaceTrackState read and updated on every frame and the callback that
     * receives each finished AnimationInputRaw.
     */
    public final FaceSession session;

    public FaceLandmarkListener(FaceSession session) {
        this.session = session;
    }

    /**
     * Does nothing when no face is found, when the first face has fewer than 478 landmarks, or
     * when the normalized size collapses; otherwise it invokes the callback once.
     */
    @Override
    public final void run(TaskResult result, Object input) {
        FaceLandmarkerResult landmarkerResult = (FaceLandmarkerResult) result;
        MPImage image = (MPImage) input;

        // Only the first detected face is used; any further faces in the result are ignored.
        if (!landmarkerResult.faceLandmarks().isEmpty()) {
            List landmarks = (List) landmarkerResult.faceLandmarks().get(0);

            if (landmarks.size() >= 478) {
                // Flattens the landmarks into x,y,z triples, so landmark i occupies indexes 3i to
                // 3i+2; landmark 10, for example, sits at 30, 31 and 32. Landmarks past 478 are
                // dropped.
                float[] base478 = new float[478 * 3];
                for (int i = 0; i < 478; i++) {
                    NormalizedLandmark lm = (NormalizedLandmark) landmarks.get(i);
                    int b = i * 3;
                    base478[b] = lm.x();
                    base478[b + 1] = lm.y();
                    base478[b + 2] = lm.z();
                }

                // Temporal smoothing of the raw mesh
                FaceTrackState holder = this.session.state;
                float[] prev = (float[]) holder.primary;
                // On the first frame the buffer is created and seeded with the raw values, because
                // there is no earlier frame to blend with; later frames update the same array in
                // place through Interpolation.smooth with factor 0.45.
                if (prev == null) {
                    prev = new float[base478.length];
                    holder.primary = prev;
                    System.arraycopy(base478, 0, prev, 0, prev.length);
                } else {
                    for (int i = 0; i < prev.length; i++) {
                        float pv = prev[i];
                        prev[i] = Interpolation.smooth(base478[i], pv, 0.45f, pv);
                    }
                }

                // Picks 23 landmarks through DEFAULT_PATTERN from the smoothed buffer, not the raw
                // one, and flips y to 1 - y so it grows upward instead of down the image; a
                // landmark at y 0.2 becomes 0.8.
                float[] template69 = new float[23 * 3];

                for (int j = 0; j < 23; j++) {
                    int idx = FaceTrackState.DEFAULT_PATTERN[j];
                    int t = j * 3;
                    int f = idx * 3;
                    template69[t] = prev[f];
                    template69[t + 1] = 1f - prev[f + 1];
                    template69[t + 2] = prev[f + 2];
                }

                // Estimates head angles from picks 0, 1 and 15. Pitch comes from the x-z direction
                // and roll from the x-y direction between picks 0 and 1. Yaw comes from the y-z
                // direction from their midpoint to pick 15. These raw angles are also what gets
                // compared with the reference pose later.
                float[] T = FaceTrackState.point(template69, 0);
                float[] R = FaceTrackState.point(template69, 1);
                float[] chin = FaceTrackState.point(template69, 15);
                float[] mid_eye = new float[]{(T[0] + R[0]) / 2, (T[1] + R[1]) / 2, (T[2] + R[2]) / 2};
                float pitch = (float) Math.atan2(-(R[2] - T[2]), R[0] - T[0]);
                float roll = (float) Math.atan2(-(R[1] - T[1]), R[0] - T[0]);
                // atan2(dy, dz) is 0 when pick 15 lies straight along +z from the midpoint; the
                // added π/2 makes that case read π/2.
                float yaw = (float) Math.atan2(chin[1] - mid_eye[1], chin[2] - mid_eye[2]) + 1.5707963267948966f;

                float[] chin2 = FaceTrackState.point(template69, 15);
                // Moves the origin to pick 15, so after this step and every later rotation (all
                // about the origin) pick 15 stays at (0,0,0).
                float[] rm = new float[69];
                for (int k = 0; k < 23; k++) {
                    int b = k * 3;
                    rm[b] = template69[b] - chin2[0];
                    rm[b + 1] = template69[b + 1] - chin2[1];
                    rm[b + 2] = template69[b + 2] - chin2[2];
                }

                float cr = (float) Math.cos(roll);
                float sr = (float) Math.sin(roll);
                float cp = (float) Math.cos(-pitch);
                float sp = (float) Math.sin(-pitch);
                float cy = (float) Math.cos(yaw);
                float sy = (float) Math.sin(yaw);
                // Row-major 3×3 matrix built from roll, the negated pitch and yaw; each recentered
                // pick is multiplied by it below, with Rm[0..2] giving x, Rm[3..5] y and Rm[6..8]
                // z.
                float[] Rm = new float[]{
                        cr * cp, cr * sp * sy - sr * cy, cr * sp * cy + sr * sy,
                        sr * cp, sr * sp * sy + cr * cy, sr * sp * cy - cr * sy,
                        -sp, cp * sy, cp * cy
                };

                float[] rotated = new float[69];
                for (int k = 0; k < 23; k++) {
                    int b = k * 3;
                    float rx = rm[b], ry = rm[b + 1], rz = rm[b + 2];
                    rotated[b]     = Rm[0] * rx + Rm[1] * ry + Rm[2] * rz;
                    rotated[b + 1] = Rm[3] * rx + Rm[4] * ry + Rm[5] * rz;
                    rotated[b + 2] = Rm[6] * rx + Rm[7] * ry + Rm[8] * rz;
                }

                // Three corrections follow, each skipped when its vector is shorter than 1e-6 so
                // atan2 is never taken on a near-zero vector. This first one rotates in the x-z
                // plane by the angle of the pick 0 to pick 1 vector, leaving the two picks at
                // equal z.
                float eye_dx = rotated[3] - rotated[0];
                float eye_dz = rotated[5] - rotated[2];
                if ((float) Math.hypot((double) eye_dx, (double) eye_dz) > 1.0E-6f) {
                    float r_roll = (float) Math.atan2((double) eye_dz, (double) eye_dx);
                    // Folds the angle into [-π/2, π/2] so the face is never turned by more than a
                    // quarter turn; an angle of 2.0 becomes about -1.14, which still zeroes the z
                    // difference but leaves the vector pointing along -x.
                    if (r_roll > 1.5707963267948966f) r_roll -= 3.1415927f;
                    if (r_roll < -1.5707963267948966f) r_roll += 3.1415927f;
                    float cr2 = (float) Math.cos(r_roll);
                    float sr2 = (float) Math.sin(r_roll);
                    for (int k = 0; k < 23; k++) {
                        int b = k * 3;
                        float rx = rotated[b];
                        float rz = rotated[b + 2];
                        rotated[b]     = cr2 * rx + sr2 * rz;
                        rotated[b + 2] = -sr2 * rx + cr2 * rz;
                    }
                }

                // Second correction works the same way in the x-y plane so picks 0 and 1 end at
                // equal y; the vector is recomputed because the first step changed x.
                eye_dx = rotated[3] - rotated[0];
                float eye_dy = rotated[4] - rotated[1];
                if ((float) Math.hypot((double) eye_dx, (double) eye_dy) > 1.0E-6f) {
                    float r_pitch = (float) Math.atan2((double) eye_dy, (double) eye_dx);
                    if (r_pitch > 1.5707963267948966f) r_pitch -= 3.1415927f;
                    if (r_pitch < -1.5707963267948966f) r_pitch += 3.1415927f;
                    float cp2 = (float) Math.cos(r_pitch);
                    float sp2 = (float) Math.sin(r_pitch);
                    for (int k = 0; k < 23; k++) {
                        int b = k * 3;
                        float rx = rotated[b];
                        float ry = rotated[b + 1];
                        rotated[b]     = cp2 * rx + sp2 * ry;
                        rotated[b + 1] = -sp2 * rx + cp2 * ry;
                    }
                }

                // Third correction rotates in the y-z plane using pick 22's y and z (indexes 67
                // and 68), measured from pick 15 at the origin, so afterwards pick 22 has z 0.
                // This angle is not folded, so it can turn the points by up to a half turn.
                float chin_dx = rotated[67];
                float chin_dy = rotated[68];
                if ((float) Math.hypot((double) chin_dx, (double) chin_dy) > 1.0E-6f) {
                    float chin_yaw = (float) Math.atan2((double) chin_dy, (double) chin_dx);
                    float cyw = (float) Math.cos(chin_yaw);
                    float syw = (float) Math.sin(chin_yaw);
                    for (int k = 0; k < 23; k++) {
                        int b = k * 3;
                        float ry = rotated[b + 1];
                        float rz = rotated[b + 2];
                        rotated[b + 1] = cyw * ry + syw * rz;
                        rotated[b + 2] = -syw * ry + cyw * rz;
                    }
                }

                // Normalizes size by the distance from pick 15 to the midpoint of picks 3 and 4; a
                // midpoint at (0.3, 0.4, 0) gives scale 0.5 and every coordinate doubles. A scale
                // below 1e-6 yields no face and no callback.
                float[] tR = FaceTrackState.point(rotated, 3);
                float[] tL = FaceTrackState.point(rotated, 4);
                float[] mid2 = new float[]{(tR[0] + tL[0]) / 2, (tR[1] + tL[1]) / 2, (tR[2] + tL[2]) / 2};
                float centroidScale = (float) Math.sqrt(
                        (double) (mid2[0] * mid2[0] + mid2[1] * mid2[1] + mid2[2] * mid2[2])
                );

                NormalizedFace nf;
                if (centroidScale < 1.0E-6f) {
                    nf = null;
                } else {
                    for (int i = 0; i < 69; i++) {
                        rotated[i] /= centroidScale;
                    }
                    nf = new NormalizedFace(rotated, centroidScale);
                }

                AnimationInputRaw rawOut = null;
                if (nf != null) {
                    // cur shares the rotated array held by the NormalizedFace and is only read
                    // from here on.
                    float[] cur = nf.landmarks;
                    // Capture a new neutral reference on first frame or when requested
                    if ((FaceReference) holder.tertiary == null || holder.busy) {
                        // Reference measures use the same formulas as the per-frame ones below,
                        // reading x,y of picks. Picks 0 and 1 give the eye separation, and picks
                        // 11-12 and 13-14 give the eye widths. The mouth ratio is the distance
                        // between picks 7 and 8 over pick 22's distance from pick 15, and picks 9
                        // and 10 give the brow offsets along the eye axis. Each of these is
                        // floored at 1e-6 so the later divisions stay finite.
                        float eyeDx = cur[3] - cur[0];
                        float eyeDy = cur[4] - cur[1];
                        float eyeSep = Math.max((float) Math.hypot((double) eyeDx, (double) eyeDy), 1.0E-6f);
                        float[] eyeAxis = new float[]{eyeDx / eyeSep, eyeDy / eyeSep};
                        // Reference eye widths are scaled by 0.92, so an eye exactly as wide as at
                        // capture later reads about 1/0.92 ≈ 1.087 open, just under the 1.1 clamp.
                        float refEyeWidthL = Math.max((float) Math.hypot((double) (cur[36] - cur[33]), (double) (cur[37] - cur[34])) / eyeSep * 0.92f, 1.0E-6f);
                        float refEyeWidthR = Math.max((float) Math.hypot((double) (cur[42] - cur[39]), (double) (cur[43] - cur[40])) / eyeSep * 0.92f, 1.0E-6f);
                        float refRatio = Math.max((float) Math.hypot((double) (cur[21] - cur[24]), (double) (cur[22] - cur[25]))
                                / Math.max((float) Math.hypot((double) (cur[66] - cur[45]), (double) (cur[67] - cur[46])), 1.0E-6f), 1.0E-6f);
                        float browMidXa = (cur[27] + cur[30]) / 2;
                        float browMidYa = (cur[28] + cur[31]) / 2;
                        float refOffsetA = Math.max(Math.abs((cur[27] - browMidXa) * eyeAxis[0] + (cur[28] - browMidYa) * eyeAxis[1]) / eyeSep, 1.0E-6f);
                        float refOffsetB = Math.max(Math.abs((cur[30] - browMidXa) * eyeAxis[0] + (cur[31] - browMidYa) * eyeAxis[1]) / eyeSep, 1.0E-6f);
                        float refAngleL = FaceTrackState.angleBetween(cur, 0, 3, 0f);
                        float refAngleR = FaceTrackState.angleBetween(cur, 1, 4, 0f);

                        // Stores a copy of the picks plus the raw yaw, pitch and roll, so later
                        // frames measure shape and pose relative to this frame.
                        holder.tertiary = new FaceReference(
                                Arrays.copyOf(cur, cur.length),
                                yaw, pitch, roll,
                                refEyeWidthL, refEyeWidthR,
                                refRatio, refOffsetA, refOffsetB,
                                refAngleL, refAngleR
                        );
                        // Resets the eased buffer to the new neutral picks and clears busy, so one
                        // request triggers exactly one capture.
                        holder.secondary = Arrays.copyOf(cur, cur.length);
                        holder.busy = false;
                    }

                    FaceReference ref = (FaceReference) holder.tertiary;
                    if (ref != null) {
                        // Mouth opening uses the same ratio as the reference, divided by the
                        // captured ratio; a current 0.3 against a reference 0.15 gives about 2.0.
                        float rawRatio = (float) Math.hypot((double) (cur[21] - cur[24]), (double) (cur[22] - cur[25]))
                                / Math.max((float) Math.hypot((double) (cur[66] - cur[45]), (double) (cur[67] - cur[46])), 1.0E-6f);
                        float mouthOpen = Math.max(0, (rawRatio / (ref.refRatio + 1.0E-6f)));

                        float dx1 = cur[3] - cur[0];
                        float dy1 = cur[4] - cur[1];
                        float eyeSep2 = Math.max((float) Math.hypot((double) dx1, (double) dy1), 1.0E-6f);
                        float[] eyeAxis2 = new float[]{dx1 / eyeSep2, dy1 / eyeSep2};
                        // Brow offsets are the projections of picks 9 and 10 onto the eye axis
                        // about their midpoint, taken as fractions of the eye separation. They are
                        // then divided by the captured values, so 1.0 means the reference spacing.
                        float browMidXb = (cur[27] + cur[30]) / 2;
                        float browMidYb = (cur[28] + cur[31]) / 2;
                        float rawOffVecA = (cur[27] - browMidXb) * eyeAxis2[0] + (cur[28] - browMidYb) * eyeAxis2[1];
                        float rawOffVecB = (cur[30] - browMidXb) * eyeAxis2[0] + (cur[31] - browMidYb) * eyeAxis2[1];
                        float offAbsA = Math.abs(rawOffVecA) / eyeSep2;
                        float offAbsB = Math.abs(rawOffVecB) / eyeSep2;
                        float browEyeNormA = offAbsA / (ref.refOffsetA + 1.0E-6f);
                        float browEyeNormB = offAbsB / (ref.refOffsetB + 1.0E-6f);

                        // Eye openness is the width of picks 11-12 and 13-14 over the eye
                        // separation, taken relative to the reference and clamped to [0, 1.1].
                        float eyeWidthScale = Math.max((float) Math.hypot((double) (cur[3] - cur[0]), (double) (cur[4] - cur[1])), 1.0E-6f);
                        float eyeWidthL = (float) Math.hypot((double) (cur[36] - cur[33]), (double) (cur[37] - cur[34])) / eyeWidthScale;
                        float eyeWidthR = (float) Math.hypot((double) (cur[42] - cur[39]), (double) (cur[43] - cur[40])) / eyeWidthScale;
                        float eyeOpenL = MathUtils.clamp(eyeWidthL / (ref.refEyeWidthL + 1.0E-6f), 0f, 1.1f);
                        float eyeOpenR = MathUtils.clamp(eyeWidthR / (ref.refEyeWidthR + 1.0E-6f), 0f, 1.1f);

                        float deltaL = FaceTrackState.angleBetween(cur, 0, 3, ref.refAngleL);
                        float deltaR = FaceTrackState.angleBetween(cur, 1, 4, ref.refAngleR);
                        // Corner values multiply the angleBetween results for (0, 3) and (1, 4),
                        // given the captured angles, by 15 and clamp to [-2, 2]; 0.1 gives 1.5,
                        // while 0.2 gives 3 and is clamped to 2.
                        float cornerL = MathUtils.clamp(deltaL * 15f, -2f, 2f);
                        float cornerR = MathUtils.clamp(deltaR * 15f, -2f, 2f);

                        // Projects pick 5 onto the segment from pick 0 to pick 3. tA is its
                        // position along the segment (0 at pick 0, 1 at pick 3), and dA is its
                        // signed distance across from the segment midpoint. Adding 1e-6 to the
                        // squared length avoids dividing by zero for a degenerate segment.
                        float ax = cur[0], ay = cur[1];
                        float bx = cur[9], by = cur[10];
                        float segDx = bx - ax, segDy = by - ay;
                        float segLenSq = segDx * segDx + segDy * segDy + 1.0E-6f;
                        float segLen = (float) Math.sqrt(segLenSq);
                        float[] uA = new float[]{segDx / segLen, segDy / segLen};
                        float[] vA = new float[]{-uA[1], uA[0]};
                        float px = cur[15], py = cur[16];
                        float midAx = (ax + bx) / 2, midAy = (ay + by) / 2;
                        float tA = ((px - ax) * segDx + (py - ay) * segDy) / segLenSq;
                        float dA = ((px - midAx) * vA[0] + (py - midAy) * vA[1]) / 1.000001f;

                        // The same projection for pick 6 on the segment from pick 1 to pick 4.
                        float ax2 = cur[3], ay2 = cur[4];
                        float bx2 = cur[12], by2 = cur[13];
                        float segDx2 = bx2 - ax2, segDy2 = by2 - ay2;
                        float segLenSq2 = segDx2 * segDx2 + segDy2 * segDy2 + 1.0E-6f;
                        float segLen2 = (float) Math.sqrt(segLenSq2);
                        float[] uB = new float[]{segDx2 / segLen2, segDy2 / segLen2};
                        float[] vB = new float[]{-uB[1], uB[0]};
                        float px2 = cur[18], py2 = cur[19];
                        float midBx = (ax2 + bx2) / 2, midBy = (ay2 + by2) / 2;
                        float tB = ((px2 - ax2) * segDx2 + (py2 - ay2) * segDy2) / segLenSq2;
                        float dB = ((px2 - midBx) * vB[0] + (py2 - midBy) * vB[1]) / 1.000001f;

                        float t_neutral = 0.5f;
                        float d_neutral = 0.0f;
                        // The neutral constants cancel, so browL is (tA - tB)/2 and browR is (dA -
                        // dB)/2; tA 0.6 and tB 0.4 give browL 0.1.
                        float browL = (tA - t_neutral - (tB - t_neutral)) / 2.0f;
                        float browR = (dA - d_neutral - (dB - d_neutral)) / 2.0f;

                        // secondary persists between frames and is seeded from the current picks
                        // if absent.
                        float[] prevFinal = (float[]) holder.secondary;
                        if (prevFinal == null) {
                            prevFinal = Arrays.copyOf(cur, cur.length);
                            holder.secondary = prevFinal;
                        }

                        // Only the six picks listed in PATTERN_B are eased, 95% current and 5%
                        // previous, so a coordinate jumping from 0 to 1 reads 0.95. All other
                        // entries keep the values from when the buffer was last set.
                        for (int k = 0; k < 6; k++) {
                            int idx = FaceTrackState.PATTERN_B[k] * 3;
                            float cx = cur[idx], cy2 = cur[idx + 1];
                            prevFinal[idx] = cx * 0.95f + prevFinal[idx] * 0.050000012f;
                            prevFinal[idx + 1] = cy2 * 0.95f + prevFinal[idx + 1] * 0.050000012f;
                        }

                        // Head offsets are scaled by the reference eye separation; each
                        // FloatRange's low and high are read as the x and y offsets for the picks
                        // in PATTERN_C and PATTERN_D.
                        float faceScale = Math.max((float) Math.hypot((double) (ref.landmarks[3] - ref.landmarks[0]), (double) (ref.landmarks[4] - ref.landmarks[1])), 1.0E-6f);
                        FloatRange rangeA = FaceTrackState.headOffset(prevFinal, ref, FaceTrackState.PATTERN_C, faceScale);
                        float xA = ((Number) rangeA.low).floatValue(), yA = ((Number) rangeA.high).floatValue();
                        FloatRange rangeB = FaceTrackState.headOffset(prevFinal, ref, FaceTrackState.PATTERN_D, faceScale);
                        float xB = ((Number) rangeB.low).floatValue(), yB = ((Number) rangeB.high).floatValue();

                        float tilt = 1.0f;
                        // Pose deltas against the captured angles; a tilt of 1.0 leaves them
                        // unchanged.
                        float deltaYaw = (yaw - ref.yaw) * tilt;
                        float deltaPitch = (pitch - ref.pitch) * tilt;
                        float deltaRoll = (roll - ref.roll) * tilt;

                        // These two fields are the smoothed raw-mesh x and y of landmark 1
                        // (indexes 3 and 4), not normalized picks.
                        float depth = prev[3];
                        float depth2 = prev[4];

                        // Reciprocal of the normalization scale, so a scale of 0.5 gives 2.0.
                        float faceKeycount = 1.0f / Math.max(nf.scale, 1.0E-6f);

                        // Packs the features in constructor order; both head-offset x values are
                        // scaled by 165, and the second offset's y is negated.
                        rawOut = new AnimationInputRaw(
                                eyeOpenL, eyeOpenR,
                                cornerL, cornerR,
                                browL, browR,
                                xA * 165.0f, xB * 165.0f,
                                yA * 1.0f, -yB * 1.0f,
                                mouthOpen, browEyeNormA, browEyeNormB,
                                deltaYaw, deltaPitch, deltaRoll,
                                faceKeycount,
                                depth, depth2
                        );
                    }
                }

                // rawOut is null only when normalization failed or no reference exists, and then
                // the callback is skipped for this frame.
                if (rawOut != null) {
                    this.session.callback.invoke(rawOut);
                }
            }
        }

        return;
    }
}
