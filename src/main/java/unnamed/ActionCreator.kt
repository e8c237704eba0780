package unnamed

import androidx.compose.ui.graphics.Shape

/**
 * compose-ui's Shape under the name the compiled composables give it (the text field container's shape in
 * WebPagePreviewLambda, a card's shape in DialogPresenter): any Shape implementation can stand where one is asked for.
 */
interface ActionCreator : Shape
