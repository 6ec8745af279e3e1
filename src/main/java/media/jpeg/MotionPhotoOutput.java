package media.jpeg;

import F1.A_2;
import F1.B_2;
import F1.m_2;
import F1.z_2;

/**
 * Output that shifts the positions of the seek map by the given offset.
 */
public final class MotionPhotoOutput implements m_2 {

    private final m_2 delegate;
    private final long offset;

    public MotionPhotoOutput(long offset, m_2 delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public B_2 a(int id, int type) {
        return delegate.a(id, type);
    }

    /**
     * Only the byte positions of seek points are shifted. Times, seekability and duration pass
     * through unchanged, and so do tracks and end of output.
     */
    @Override
    public void o(final z_2 seekMap) {
        delegate.o(
                new z_2() {

                    @Override
                    public boolean h() {
                        return seekMap.h();
                    }

                    @Override
                    public z_2.a_2 f(long timeUs) {
                        // With an offset of 7000, a seek point at byte 48 of the MP4 becomes byte
                        // 7048 of the JPEG file. Both returned points are shifted.
                        z_2.a_2 seekPoint = seekMap.f(timeUs);
                        return new z_2.a_2(
                                new A_2(
                                        seekPoint.a.a,
                                        seekPoint.a.b + offset),
                                new A_2(
                                        seekPoint.b.a,
                                        seekPoint.b.b + offset));
                    }

                    @Override
                    public long i() {
                        return seekMap.i();
                    }
                });
    }

    @Override
    public void r() {
        delegate.r();
    }
}
