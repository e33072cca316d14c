/*
 * Callback interface for a web traffic screen with navigation buttons, a countdown timer, a header
 * and loaded pages. Implementers must handle enabling the back and forward buttons. The other nine
 * methods default to doing nothing, so an implementer overrides only what it displays. Every
 * method carries @RetainMethodSignature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebTrafficView {
   @RetainMethodSignature
   void setBackButtonEnabled(boolean enabled);

   @RetainMethodSignature
   void setForwardButtonEnabled(boolean enabled);

   @RetainMethodSignature
   default void pauseCountDownTimer() {
   }

   @RetainMethodSignature
   default void resumeCountDownTimer() {
   }

   @RetainMethodSignature
   default void showFinishButton() {
   }

   @RetainMethodSignature
   default void showNextButton() {
   }

   @RetainMethodSignature
   default void showWebTrafficHeader(int title) {
   }

   @RetainMethodSignature
   default void startCountDownTimer(int duration) {
   }

   @RetainMethodSignature
   default void loadThankYouPage(@NotNull String url) {
   }

   /**
    * consoleLog may be null, and the default ignores all three arguments.
    */
   @RetainMethodSignature
   default void loadWebTrafficPage(@NotNull String url, int headerTitle, @Nullable String consoleLog) {
   }

   @RetainMethodSignature
   default void skipThankYouPage(boolean skip) {
   }
}
