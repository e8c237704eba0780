/*
 * Turns a drag gesture on a text field into selection changes. onStart marks SelectionEnd as the
 * handle being dragged. It then either starts a selection at the touch point, when the point lies
 * inside the laid-out text, or just moves the cursor there. onDrag adds up the movement and
 * updates the selection. onStop and onCancel both run endSelection, which clears the drag state
 * and sets handle visibility. Most shared drag state lives on the field: dragStartPoint,
 * dragDistance, dragStartSelection, and the drag position and handle states.
 */
package unnamed;

public final class TextDragGestureHandler implements DragObserver {
   /**
    * Selection adjustment passed to each update. It is reset to CompatHelper.DEFAULT when a drag
    * ends.
    */
   public CollectionsThrower adjustment;
   public final Config3 textField;
   /**
    * Stays true only while the drag has not produced a selection different from the one made at
    * the start. When it is still true, endSelection calls finishSelection.
    */
   public boolean isActive;
   /**
    * Last selection computed during the drag. endSelection reads it in place of the field's
    * current selection.
    */
   public TextRange lastOffset;

   public TextDragGestureHandler(Config3 textField) {
      this.textField = textField;
      this.isActive = true;
      this.adjustment = CompatHelper.DEFAULT;
   }

   @Override
   public void onDown() {
   }

   @Override
   public void onStart(long startPoint, CollectionsThrower adjustment) {
      Config3 field = this.textField;
      MutableState handleState = field.draggingHandleState;
      // A drag starts only on an enabled field whose dragging handle is unset, so a drag already
      // in progress blocks a second one.
      if (field.isEnabled() && (SelectionKind)((MutableStateImpl)handleState).getValue() == null) {
         SelectionKind selectionEnd = SelectionKind.SelectionEnd;
         ((MutableStateImpl)handleState).setValue(selectionEnd);
         this.textField.rawDragOffset = -1;
         this.lastOffset = null;
         this.isActive = true;
         this.adjustment = adjustment;
         this.textField.markDragStart();
         TimelineState layoutState = this.textField.layoutState;
         LineBoundary layout;
         if (layoutState != null && (layout = layoutState.layoutResult()) != null && layout.containsPosition(startPoint)) {
            // On empty text the method returns early with the handle state already set.
            // dragStartPoint and the position state are then not updated for this drag.
            if (this.textField.currentValue().text.content.length() == 0) {
               return;
            }

            this.textField.setToolbarVisible(false);
            Config3 target = this.textField;
            // The update starts from a copy of the current value whose selection is
            // TextRange.ZERO. The returned packed range becomes both the drag's start selection
            // and its last offset.
            long selection = Config3.updateSelection(target, DragEvent2.copyWith(target.currentValue(), null, TextRange.ZERO, 5), startPoint, true, false, this.adjustment, true);
            this.textField.dragStartSelection = new TextRange(selection);
            this.lastOffset = new TextRange(selection);
         } else {
            // Reached when there is no layout or the point lies outside it. With a layout, only a
            // collapsed cursor is placed: the layout offset is mapped back to the original text
            // and the value goes through onValueChange. isActive is cleared, so endSelection will
            // not finish a selection.
            TimelineState fallbackState = this.textField.layoutState;
            if (fallbackState != null) {
               LineBoundary fallbackLayout = fallbackState.layoutResult();
               if (fallbackLayout != null) {
                  int offset = fallbackLayout.offsetAt(startPoint, true);
                  offset = this.textField.offsetMapping.toOriginal(offset);
                  DragEvent2 value = Config3.valueWithSelection(this.textField.currentValue().text, ActivityHelper.rangeOf(offset, offset));
                  this.textField.setToolbarVisible(false);
                  ActionModeCallback feedback = this.textField.feedback;
                  if (feedback != null) {
                     feedback.perform(9);
                  }

                  this.textField.onValueChange.invoke(value);
                  long selection = value.selection;
                  this.textField.lastSelection = new TextRange(selection);
               }
            }

            this.isActive = false;
         }

         this.textField.setHandleState(HandleState.None);
         this.textField.dragStartPoint = startPoint;
         TimeoutValue position = new TimeoutValue(startPoint);
         MutableState positionState = this.textField.dragPositionState;
         ((MutableStateImpl)positionState).setValue(position);
         this.textField.dragDistance = 0L;
      }
   }

   @Override
   public void onUp() {
   }

   @Override
   public void onDrag(long delta) {
      Config3 field = this.textField;
      if (field.isEnabled() && field.currentValue().text.content.length() != 0) {
         // The drag position is recomputed as the start point plus the running total of deltas.
         field.dragDistance = TimeoutValue.plus(field.dragDistance, delta);
         TimelineState layoutState = field.layoutState;
         if (layoutState != null) {
            LineBoundary layout = layoutState.layoutResult();
            if (layout != null) {
               long position = TimeoutValue.plus(field.dragStartPoint, field.dragDistance);
               TimeoutValue positionValue = new TimeoutValue(position);
               MutableState positionState = field.dragPositionState;
               ((MutableStateImpl)positionState).setValue(positionValue);
               long selection;
               resolve: {
                  if (field.dragStartSelection == null) {
                     TimeoutValue current = field.currentDragPosition();
                     if (!layout.containsPosition(current.value)) {
                        // Dragging outside the text: pick the adjustment by whether the drag stays on the start offset
                        int startOffset = field.offsetMapping.toOriginal(layout.offsetAt(field.dragStartPoint, true));
                        TimeoutValue dragPosition = field.currentDragPosition();
                        int currentOffset = field.offsetMapping.toOriginal(layout.offsetAt(dragPosition.value, true));
                        CollectionsThrower dragAdjustment = startOffset == currentOffset ? CompatHelper.DEFAULT : CompatHelper.ALTERNATE;
                        DragEvent2 value = field.currentValue();
                        TimeoutValue target = field.currentDragPosition();
                        selection = Config3.updateSelection(field, value, target.value, false, false, dragAdjustment, true);
                        break resolve;
                     }
                  }

                  TextRange start = field.dragStartSelection;
                  // The start offset is the upper 32 bits of the packed start selection, which is
                  // its start; for example, a range from 3 to 7 gives 3. Without a start selection
                  // it is the layout offset under the start point.
                  int startOffset = start != null ? (int)(start.packedValue >> 32) : layout.offsetAt(field.dragStartPoint, false);
                  TimeoutValue current = field.currentDragPosition();
                  int currentOffset = layout.offsetAt(current.value, false);
                  // With no start selection, movement that stays on the same character offset
                  // leaves the selection unchanged. It returns before updateHandles runs.
                  if (field.dragStartSelection == null && startOffset == currentOffset) {
                     return;
                  }

                  DragEvent2 value = field.currentValue();
                  TimeoutValue target = field.currentDragPosition();
                  selection = Config3.updateSelection(field, value, target.value, false, false, this.adjustment, true);
               }

               this.lastOffset = new TextRange(selection);
               // Once the selection moves off the start selection, isActive is cleared and stays
               // cleared for the rest of the drag.
               if (!TextRange.equalsPacked(selection, field.dragStartSelection)) {
                  this.isActive = false;
               }
            }
         }

         field.updateHandles(false);
      }
   }

   /**
    * Shared ending for stop and cancel. It clears the dragging handle and position, resets the
    * adjustment and refreshes the handles. It then sets the handle mode and visibility from the
    * last drag selection, or from the field's current selection when there is none.
    */
   public final void endSelection() {
      Config3 field = this.textField;
      MutableState handleState = field.draggingHandleState;
      ((MutableStateImpl)handleState).setValue(null);
      MutableState positionState = field.dragPositionState;
      ((MutableStateImpl)positionState).setValue(null);
      this.adjustment = CompatHelper.DEFAULT;
      this.textField.updateHandles(true);
      TextRange offset = this.lastOffset;
      long packed;
      if (offset != null) {
         packed = offset.packedValue;
      } else {
         packed = field.currentValue().selection;
      }

      boolean collapsed = TextRange.isCollapsed(packed);
      this.textField.setHandleState(collapsed ? HandleState.Cursor : HandleState.Selection);
      TimelineState startState = this.textField.layoutState;
      if (startState != null) {
         // Start and end handles show only for a non-collapsed range that is in view. The cursor
         // handle, below, shows only for a collapsed one.
         boolean startVisible = !collapsed && Defaults2.isHandleInView(this.textField, true);
         Boolean startValue = startVisible;
         MutableState startHandle = startState.startHandleVisible;
         ((MutableStateImpl)startHandle).setValue(startValue);
      }

      TimelineState endState = this.textField.layoutState;
      if (endState != null) {
         boolean endVisible = !collapsed && Defaults2.isHandleInView(this.textField, false);
         Boolean endValue = endVisible;
         MutableState endHandle = endState.endHandleVisible;
         ((MutableStateImpl)endHandle).setValue(endValue);
      }

      TimelineState cursorState = this.textField.layoutState;
      if (cursorState != null) {
         boolean cursorVisible = collapsed && Defaults2.isHandleInView(this.textField, true);
         Boolean cursorValue = cursorVisible;
         MutableState cursorHandle = cursorState.cursorHandleVisible;
         ((MutableStateImpl)cursorHandle).setValue(cursorValue);
      }

      if (this.isActive) {
         // Runs only when the drag ended on the selection made in onStart, and passes that start
         // selection.
         Config3.finishSelection(this.textField, this.textField.dragStartSelection);
      }

      this.textField.dragStartSelection = null;
   }

   @Override
   public void onCancel() {
      this.endSelection();
   }

   @Override
   public void onStop() {
      this.endSelection();
   }
}
