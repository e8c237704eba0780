/*
 * Handles the result of loading billed coins for a list fragment: kind 0 takes a JSON response and
 * fills the holder's items, and any other kind takes an error response and marks loading finished.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.quasalia.service.data.Coin;
import tv.quasalia.widget.CoinListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;

public final class CoinListCallback implements ResultFunction {
   public final int kind;
   public final MultiTypeHolder owner;
   public final CoinListFragment holder;

   public CoinListCallback(MultiTypeHolder owner, CoinListFragment holder, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object result) {
      Unit done = Unit.INSTANCE;
      // Stays null unless a non-null response was handled, which sends a null body to the fallback
      // below.
      JSONObject handled = null;
      BindingFragment fragment = this.holder;
      MultiTypeHolder owner = this.owner;
      switch(this.kind) {
      case 0: {
         JSONObject json = (JSONObject)result;
         if(json != null) {
            ArrayList<Coin> coins = Coin.makeCoins(json.optJSONArray("coins"), Coin.Kind.Billed);
            owner.setItems(coins);
            HomeBinding binding = fragment.binding;
            CoinListView coinList = (CoinListView)binding.content;
            ((NetworkRefreshLayout)binding.refresh).setLoaded(coinList.isEmpty());
            // Fewer than 36 coins means there is no further page; 20 coins sets it to true, while
            // exactly 36 leaves paging open.
            coinList.setNoMoreContent(coins.size() < 36);
            handled = json;
         }

         if(handled == null) {
            owner.markAllLoaded();
            HomeBinding binding = fragment.binding;
            ((NetworkRefreshLayout)binding.refresh).setLoaded(true);
         }

         return done;
      }
      default: {
         ErrorResponse response = (ErrorResponse)result;
         owner.markAllLoaded();
         HomeBinding binding = fragment.binding;
         ((NetworkRefreshLayout)binding.refresh).setLoaded(true);
         // A null response reports a null error.
         Logs.report(response != null ? response.error : null, null);
         return done;
      }
      }
   }
}
