/*
 * On click, shows a single-choice dialog that lists the view model's live events plus one trailing
 * extra entry, with the currently bound live event preselected. It reads the event list from
 * viewModel and reaches the dialog fragment through the view model's state holder. It only goes on
 * while that fragment is alive and its activity is active. The tapped choice goes to an
 * EventChoiceListener built from the event count, the list and the fragment.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveEventKt;
import tv.quasalia.util.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventChooserClickListener implements View.OnClickListener {
   /**
    * Must be set before any click, because onClick dereferences it without a null check.
    */
   public GiftViewModel2 viewModel;

   @Override
   public void onClick(View view) {
      GiftViewModel2 viewModel = this.viewModel;
      List value = (List)viewModel.itemList.getValue();
      // A null or an empty list shows nothing: the empty case is turned into null so that both
      // skip the dialog.
      if(value != null) {
         if(value.isEmpty()) {
            value = null;
         }

         if(value != null) {
            ShareState stateHolder = viewModel.stateHolder;
            if(stateHolder != null) {
               // Expects the state holder to be a ContextHolder2; any other ShareState type makes
               // this cast throw.
               MirroringBroadcastPrepareDialog fragment = ((ContextHolder2)stateHolder).fragment;
               if(ActivityUtilsKt.isAlive(fragment)) {
                  FragmentActivity activity = fragment.getActivity();
                  if(activity != null && ActivityUtilsKt.isActive(activity)) {
                     Context context = fragment.getActivity();
                     int size = value.size();
                     ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
                     Iterator iterator = value.iterator();
                     // Defaults to the extra entry appended after the events.
                     int selected = size;
                     int index = 0;

                     while(iterator.hasNext()) {
                        Object item = iterator.next();
                        int next = index + 1;
                        // Guards the running index against int overflow past Integer.MAX_VALUE
                        // items, which would turn it negative.
                        if(index < 0) {
                           ComposeUiUtils2.throwIndexOverflow();
                           throw null;
                        }

                        LiveEvent event = (LiveEvent)item;
                        BindingBase2 binding = fragment.binding;
                        if(binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        GiftViewModel2 boundViewModel = binding.viewModel;
                        if(boundViewModel != null) {
                           MutableLiveData currentEvent = boundViewModel.liveEvent;
                           if(currentEvent != null) {
                              LiveEvent current = (LiveEvent)currentEvent.getValue();
                              // Events are matched by id, not by identity. If several events
                              // match, the last one wins because selected is overwritten. With no
                              // match, selected stays at size; for example, 3 events leave it at
                              // 3, the extra entry.
                              if(current != null && current.getId() == event.getId()) {
                                 selected = index;
                              }
                           }
                        }

                        titles.add(LiveEventKt.getTitleWithBonusSource(event).getString(context));
                        index = next;
                     }

                     ArrayList items = new ArrayList(titles);
                     String extraItem = context.getString(2131952665);
                     items.add(extraItem);
                     // The array holds the titles in list order followed by the extra string,
                     // taken from a string resource, so its length is size + 1. Indexes 0 to size
                     // - 1 map back to the events in value.
                     String[] itemArray = (String[])items.toArray(new String[0]);
                     AlertDialog.Builder listener = (new AlertDialog.Builder(context))
                           .setTitle(2131952664)
                           .setSingleChoiceItems
                           (
                             (CharSequence[])itemArray, selected,
                                   new EventChoiceListener(size,
                                           value,
                                           fragment));
                     listener.show();
                  }
               }
            }
         }
      }

   }

}
