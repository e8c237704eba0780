/*
 * Describes a Compose modifier node set up by seven values. create builds a ConfiguredNode from
 * them, and update pushes them onto an existing node through updateConfig. Compose compares a new
 * element with the previous one using equals and hashCode, so those two methods decide whether the
 * node receives the new values.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ConfiguredElement(
   val key: ContentParams?,
   val source: NodeSource?,
   val enabled: Boolean,
   val visible: Boolean,
   val label: String?,
   val spec: Padding?,
   val policy: () -> Unit
) : ModifierNodeElement<ConfiguredNode>() {
   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other == null) {
         return false
      } else if (other.javaClass != ConfiguredElement::class.java) {
         return false
      } else {
         val element: ConfiguredElement = other as ConfiguredElement
         if (this.key != element.key) {
            return false
         } else if (this.source != element.source) {
            return false
         } else if (this.enabled != element.enabled) {
            return false
         } else if (this.visible != element.visible) {
            return false
         } else if (this.label != element.label) {
            return false
         } else if (this.spec != element.spec) {
            return false
         } else {
            // The callback is compared by reference, so a freshly created lambda with the same
            // body makes the elements unequal and triggers an update.
            return this.policy === element.policy
         }
      }
   }

   public override fun hashCode(): Int {
      val keyHash: Int
      if (this.key != null) {
         keyHash = this.key.hashCode()
      } else {
         keyHash = 0
      }

      val sourceHash: Int
      if (this.source != null) {
         sourceHash = this.source.hashCode()
      } else {
         sourceHash = 0
      }

      // A null field adds 0. Each step multiplies the running value by 31 before adding the next
      // field in declaration order, and the two flags are folded in through combineBooleanHash.
      var hash: Int = keyHash * 31
      hash += sourceHash
      val flagsHash: Int = FragmentEffectUtils.combineBooleanHash(
         FragmentEffectUtils.combineBooleanHash(hash * 31, 31, this.enabled), 31, this.visible
      )
      var fieldHash: Int
      if (this.label != null) {
         fieldHash = this.label.hashCode()
      } else {
         fieldHash = 0
      }

      hash = (flagsHash + fieldHash) * 31
      if (this.spec != null) {
         fieldHash = this.spec.hashCode()
      } else {
         fieldHash = 0
      }

      return this.policy.hashCode() + (hash + fieldHash) * 31
   }

   public override fun create(): ConfiguredNode {
      return ConfiguredNode(
         this.key, this.source, this.enabled, this.visible, this.label, this.spec, this.policy
      )
   }

   /**
    * The node is reused in place, and all seven values are passed again, not only the ones that
    * changed.
    */
   public override fun update(node: ConfiguredNode) {
      node.updateConfig(
         this.key, this.source, this.enabled, this.visible, this.label, this.spec, this.policy
      )
   }
}
