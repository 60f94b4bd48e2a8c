/*
 * A single-method callback through which the rewarded-video code reports that the reward was
 * earned.
 */
package hw.mfjcczfdq;

/** Called when a rewarded video has earned its reward. */
public interface MyInterface {
    void sayYourName();
}
