package unnamed

/**
 * The group chat input's mention highlighting (GroupchatComposables' MentionVisualTransformation):
 * the first commit's TextSpanBuilder, a VisualTransformation that styles the viewer's own mentions
 * (and "@ALL") with one style and the other mentions with another.
 */
typealias MentionVisualTransformation = TextSpanBuilder
