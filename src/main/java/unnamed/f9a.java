/*
 * Continuation frame for h9a.v0. On resume it stores the value in a, sets the high bit of c and
 * re-enters v0 with 0L and this frame.
 */
package unnamed;

public final class f9a extends c92 {
   public Object a;
   public final h9a b;
   public int c;

   public f9a(h9a owner, c92 completion) {
      super(completion);
      this.b = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.a = value;
      c |= -2147483648;
      return this.b.v0(0L, this);
   }
}
