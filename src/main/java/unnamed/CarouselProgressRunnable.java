/*
 * Runnable that, when run, hands its stored progress to a call on the Carousel held by
 * carouselRef.
 */
package unnamed;

import androidx.constraintlayout.helper.widget.Carousel;

public final class CarouselProgressRunnable implements Runnable {
  public final DispatchRunnable8 carouselRef;
  public final float progress;

  public CarouselProgressRunnable(DispatchRunnable8 carouselRef, float progress) {
    this.carouselRef = carouselRef;
    this.progress = progress;
  }

  @Override
  public void run() {
    // target must hold a Carousel, otherwise this cast throws ClassCastException.
    Carousel carousel = (Carousel) carouselRef.target;
    carousel.q.A(1.0F, progress, 5);
  }
}
