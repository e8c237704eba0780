/*
 * Wraps one BindingBase key as a Compose modifier element. Equality and hash follow the key alone,
 * so the existing KeyedNode is updated only when the key changes. Both create and update copy the
 * key onto the node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class KeyedElement(val key: BindingBase) : ModifierNodeElement<KeyedNode>() {
   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }

      val element: KeyedElement = (if (other is KeyedElement) other else null) ?: return false
      return this.key == element.key
   }

   public override fun hashCode(): Int {
      return this.key.hashCode()
   }

   public override fun create(): KeyedNode {
      val node: KeyedNode = KeyedNode()
      node.key = this.key
      return node
   }

   public override fun update(node: KeyedNode) {
      node.key = this.key
   }
}
