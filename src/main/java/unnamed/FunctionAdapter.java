/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, and onChanged hands each emitted
 * value straight to that function. kind only chooses the lambda type the function is cast to
 * first. Equality is defined by the wrapped function, not by the adapter, so equals and hashCode
 * both go through getFunctionDelegate. Two adapters, or any Observer that also implements
 * FunctionDelegateHolder, compare equal when their delegates are equal, whatever their kinds or
 * classes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FunctionAdapter implements Observer, FunctionDelegateHolder {
   /**
    * Selects the expected lambda type. It changes only the casts, never the equality rule or what
    * onChanged passes on.
    */
   public final int kind;
   /**
    * Held as a plain Function1. Whether it really has the type its kind expects is checked only by
    * the casts on each call.
    */
   public final Function1 function;

   public FunctionAdapter(int kind, Function1 function) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      // Every kind runs the same test, so the result never depends on kind.
      boolean result = false;
      boolean equal;
      switch(this.kind) {
      case 0:
         // The other object must be both an Observer and a FunctionDelegateHolder. An object
         // implementing only one of them is unequal even if it wraps the same function.
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals. Example:
            // new FunctionAdapter(2, s).equals(new FunctionAdapter(4, s)) is true for a
            // SwitchCallback s. A delegate of the wrong type makes this throw ClassCastException
            // instead of returning false.
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 1:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 2:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 3:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 4:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 5:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 6:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 7:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 8:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      case 9:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
         break;
      default:
         if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
         } else {
            equal = false;
         }

         result = equal;
      }

      return result;
   }

   /**
    * Returns the wrapped function itself after casting it to its kind's lambda type.
    */
   @Override
   public final kotlin.Function getFunctionDelegate() {
      kotlin.Function delegate;
      // Kinds 2, 3, 4, 6 and 8 all expect a SwitchCallback, kind 1 a GroupchatTopicsLambda. Kinds 0 and 9
      // and any kind of 10 or above take any function (their lambda classes are in no file or left out:
      // CallbackDispatcher3).
      switch(this.kind) {
      case 0:
         delegate = (Function1)this.function;
         break;
      case 1:
         delegate = (GroupchatTopicsLambda)this.function;
         break;
      case 2:
         // If the function is not a SwitchCallback, this cast throws ClassCastException, and with
         // it equals, hashCode and onChanged for this adapter.
         delegate = (SwitchCallback)this.function;
         break;
      case 3:
         delegate = (SwitchCallback)this.function;
         break;
      case 4:
         delegate = (SwitchCallback)this.function;
         break;
      case 5:
         delegate = (Function1)this.function;
         break;
      case 6:
         delegate = (SwitchCallback)this.function;
         break;
      case 7:
         delegate = (Function1)this.function;
         break;
      case 8:
         delegate = (SwitchCallback)this.function;
         break;
      case 9:
         delegate = (Function1)this.function;
         break;
      default:
         delegate = (Function1)this.function;
      }

      return delegate;
   }

   @Override
   public final int hashCode() {
      // Hashes the delegate, so adapters that are equal by delegate share a hash code, as HashMap
      // and HashSet require. A null function throws NullPointerException.
      switch(this.kind) {
      case 0:
         return this.getFunctionDelegate().hashCode();
      case 1:
         return this.getFunctionDelegate().hashCode();
      case 2:
         return this.getFunctionDelegate().hashCode();
      case 3:
         return this.getFunctionDelegate().hashCode();
      case 4:
         return this.getFunctionDelegate().hashCode();
      case 5:
         return this.getFunctionDelegate().hashCode();
      case 6:
         return this.getFunctionDelegate().hashCode();
      case 7:
         return this.getFunctionDelegate().hashCode();
      case 8:
         return this.getFunctionDelegate().hashCode();
      case 9:
         return this.getFunctionDelegate().hashCode();
      default:
         return this.getFunctionDelegate().hashCode();
      }
   }

   @Override
   public final void onChanged(Object value) {
      // Forwards the value unchanged, including null, and ignores what the function returns.
      switch(this.kind) {
      case 0:
         ((Function1)this.function).invoke(value);
         break;
      // Kind 1 calls GroupchatTopicsLambda.invoke and kinds 2, 3, 4, 6 and 8 call
      // SwitchCallback.invoke. The remaining kinds go through Function1.
      case 1:
         ((GroupchatTopicsLambda)this.function).invoke(value);
         break;
      case 2:
         ((SwitchCallback)this.function).invoke(value);
         break;
      case 3:
         ((SwitchCallback)this.function).invoke(value);
         break;
      case 4:
         ((SwitchCallback)this.function).invoke(value);
         break;
      case 5:
         ((Function1)this.function).invoke(value);
         break;
      case 6:
         ((SwitchCallback)this.function).invoke(value);
         break;
      case 7:
         ((Function1)this.function).invoke(value);
         break;
      case 8:
         ((SwitchCallback)this.function).invoke(value);
         break;
      case 9:
         ((Function1)this.function).invoke(value);
         break;
      default:
         ((Function1)this.function).invoke(value);
      }

   }
}
