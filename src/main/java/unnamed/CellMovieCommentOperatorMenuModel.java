/*
 * An Epoxy data-binding model for one list row. It holds four nullable values (two Boolean flags,
 * a text and a click listener), pushes them into a layout binding, and compares models so the
 * controller can diff them. The bind that receives a previous model writes only the values that
 * differ, using the same rules as equals and hashCode, so a rebind and a diff agree on what
 * changed. The fluent setters call onMutation before each assignment. The pre-bind and post-bind
 * hooks check that the model was not altered after it was added or during the bind.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public final class CellMovieCommentOperatorMenuModel extends EpoxyModelBase implements EpoxyModelWithBinding {
   /**
    * Boxed flags: null is a state distinct from false in equals, hashCode and the diffing bind,
    * and null is passed to the binding as it is.
    */
   public Boolean isFirstData;
   public Boolean isLastData;
   public String itemText;
   /**
    * Compared only by whether it is null, never by identity, in equals, hashCode and the diffing
    * bind.
    */
   public View.OnClickListener selectListener;

   @Override
   public final int getDefaultLayout() {
      return 2131558578;
   }

   /**
    * Runs before binding, and the same check runs after it with a different message, so a change
    * is reported with the phase in which it was noticed.
    */
   @Override
   public final void handlePreBind(int position, Object holder) {
      validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void handlePostBind(int position, Object holder) {
      validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The debug validation runs after addInternal, so defaults apply to a model the controller already
      // holds.
      addWithDebugValidation(controller);
   }

   @Override
   public final void setDataBindingVariables(DataBindingBase2 binding) {
      // Full bind: each variable id is tried in turn. Because of the else-if chain, once
      // setVariable returns false for one variable, ErrorUtils.fail is called and the variables
      // after it are not attempted in this call.
      if (!binding.setVariable(153, this.isFirstData)) {
         ErrorUtils.fail("The attribute isFirstData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(161, this.isLastData)) {
         ErrorUtils.fail("The attribute isLastData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(187, this.itemText)) {
         ErrorUtils.fail("The attribute itemText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(293, this.selectListener)) {
         ErrorUtils.fail("The attribute selectListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }

   @Override
   public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
      // A previous model of another type gives nothing to compare against, so all four variables
      // are written.
      if (!(previousModel instanceof CellMovieCommentOperatorMenuModel)) {
         this.setDataBindingVariables(binding);
      } else {
         CellMovieCommentOperatorMenuModel previous = (CellMovieCommentOperatorMenuModel)previousModel;
         // Each field is rewritten only when it differs from the previous model's value. Both null
         // counts as equal, one null counts as changed, and otherwise equals decides. For example,
         // TRUE after null is rewritten, while null after null is not.
         Boolean flag = this.isFirstData;
         if (flag == null) {
            if (previous.isFirstData != null) {
               binding.setVariable(153, this.isFirstData);
            }
         } else if (!flag.equals(previous.isFirstData)) {
            binding.setVariable(153, this.isFirstData);
         }

         flag = this.isLastData;
         if (flag == null) {
            if (previous.isLastData != null) {
               binding.setVariable(161, this.isLastData);
            }
         } else if (!flag.equals(previous.isLastData)) {
            binding.setVariable(161, this.isLastData);
         }

         String text = this.itemText;
         if (text == null) {
            if (previous.itemText != null) {
               binding.setVariable(187, this.itemText);
            }
         } else if (!text.equals(previous.itemText)) {
            binding.setVariable(187, this.itemText);
         }

         // Two different non-null listeners count as unchanged here, matching equals, so
         // setVariable is not called for the listener in that case.
         if ((this.selectListener == null) != (previous.selectListener == null)) {
            binding.setVariable(293, this.selectListener);
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      // Checks identity first, then type and super.equals, then the fields in declaration order;
      // the first mismatch returns false.
      if (other == this) {
         return true;
      } else if (!(other instanceof CellMovieCommentOperatorMenuModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         CellMovieCommentOperatorMenuModel that = (CellMovieCommentOperatorMenuModel)other;
         Boolean flag = this.isFirstData;
         if (flag == null ? that.isFirstData != null : !flag.equals(that.isFirstData)) {
            return false;
         } else {
            flag = this.isLastData;
            if (flag == null ? that.isLastData != null : !flag.equals(that.isLastData)) {
               return false;
            } else {
               String text = this.itemText;
               if (text == null ? that.itemText != null : !text.equals(that.itemText)) {
                  return false;
               } else {
                  // Listeners are equal when both are null or both are non-null; the listener
                  // objects themselves are never compared.
                  boolean listenerMissing;
                  if (this.selectListener == null) {
                     listenerMissing = true;
                  } else {
                     listenerMissing = false;
                  }

                  boolean otherListenerMissing;
                  if (that.selectListener == null) {
                     otherListenerMissing = true;
                  } else {
                     otherListenerMissing = false;
                  }

                  if (listenerMissing != otherListenerMissing) {
                     return false;
                  } else {
                     return true;
                  }
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mirrors equals: null fields hash to 0 and a present listener adds 1, so models that are
      // equal under equals get equal hashes. The int arithmetic wraps on overflow, so the result
      // is defined for any super hash.
      int superHash = super.hashCode();
      Boolean flag = this.isFirstData;
      int listenerHash = 0;
      int firstHash;
      if (flag != null) {
         firstHash = flag.hashCode();
      } else {
         firstHash = 0;
      }

      flag = this.isLastData;
      int lastHash;
      if (flag != null) {
         lastHash = flag.hashCode();
      } else {
         lastHash = 0;
      }

      String text = this.itemText;
      int textHash;
      if (text != null) {
         textHash = text.hashCode();
      } else {
         textHash = 0;
      }

      if (this.selectListener != null) {
         listenerHash = 1;
      }

      // 28629151 == 31^5
      return (((superHash * 28629151 + firstHash) * 31 + lastHash) * 31 + textHash) * 31 + listenerHash;
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }

   /**
    * Narrows the return type so an id call can be chained with the typed setters below.
    */
   @Override
   public final CellMovieCommentOperatorMenuModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // The fields are printed first, and super.toString() is appended after the closing brace.
      StringBuilder builder = new StringBuilder();
      builder.append("CellMovieCommentOperatorMenuBindingModel_{isFirstData=");
      builder.append(this.isFirstData);
      builder.append(", isLastData=");
      builder.append(this.isLastData);
      builder.append(", itemText=");
      builder.append(this.itemText);
      builder.append(", selectListener=");
      builder.append(this.selectListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

    public final CellMovieCommentOperatorMenuModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Each setter calls onMutation before writing its field and returns this for chaining; the
     * three setters below follow the same pattern.
     */
    public final CellMovieCommentOperatorMenuModel isFirstData(Boolean isFirstData) {
        onMutation();
        this.isFirstData = isFirstData;
        return this;
    }

    public final CellMovieCommentOperatorMenuModel isLastData(Boolean isLastData) {
        onMutation();
        this.isLastData = isLastData;
        return this;
    }

    public final CellMovieCommentOperatorMenuModel itemText(String itemText) {
        onMutation();
        this.itemText = itemText;
        return this;
    }

    public final CellMovieCommentOperatorMenuModel selectListener(View.OnClickListener selectListener) {
        onMutation();
        this.selectListener = selectListener;
        return this;
    }
}
