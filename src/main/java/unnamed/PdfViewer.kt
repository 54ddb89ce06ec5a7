/*
 * Shows a PDF from a uri as a list of pages, using raw composer calls. showPdfView opens a
 * PdfRenderer for the uri and keeps a page-count state that starts at 0. Once a renderer exists
 * and the count is positive, it emits a fill-width column that calls pdfPageContent.
 * pdfPageContent keeps scale and offset states, a clamp block passed with the scale, a pointer
 * handler built around PdfZoomGestureHandler, and item content from PdfPageItems, and hands all of
 * them to yq5.a. Each cached value is rebuilt only when its key test is true or the value read
 * back equals the empty sentinel.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier

fun showPdfView(uri: Uri?, lazyListState: iw5, androidComposer: tw1, androidComposerDirty: Int) {
    val composer: vw1 = androidComposer.g(-1922400056)
    // Each parameter gets a two-bit field: uri gives 4 if its test is true, else 2; lazyListState
    // gives 0x20 or 0x10.
    val finalChanged = (if (composer.x(uri)) 4 else 2) or androidComposerDirty or (if (composer.K(lazyListState)) 0x20 else 0x10)
    // With both tests false and bit 0 clear, finalChanged and 0x13 is 0x12, which is 18, so the
    // second argument is false.
    if (composer.n(finalChanged and 1, (finalChanged and 0x13) != 18)) {
        composer.s0()
        if ((androidComposerDirty and 1) != 0 && !composer.b0()) {
            composer.D()
        }
        composer.V()
        val context = composer.H(AndroidCompositionLocals_androidKt.b_4) as Context
        val empty = tw1.a.a
        var pageCountValue = composer.v()
        if (pageCountValue == empty) {
            pageCountValue = xf9.d(0)
            composer.o(pageCountValue)
        }
        val pageCountState = pageCountValue as qu6<Int>

        // The renderer is recreated whenever the uri changes
        val uriChanged = composer.K(uri)
        var rendererValue = composer.v()
        // A new renderer is opened only when the uri test is true or nothing is stored; otherwise
        // the stored one is reused, even if null.
        if (uriChanged || rendererValue == empty) {
            rendererValue = if (uri != null) {
                // A null uri, or any failure to open it for reading, leaves the renderer null
                // instead of throwing.
                val descriptor: ParcelFileDescriptor? = try { context.contentResolver.openFileDescriptor(uri, "r") } catch (e: Exception) { null }
                // If PdfRenderer rejects the data, the descriptor is closed here because no
                // renderer holds it.
                if (descriptor != null) try { PdfRenderer(descriptor) } catch (e: Exception) { descriptor.close(); null } else null
            } else null
            composer.o(rendererValue)
        }
        val renderer = rendererValue as PdfRenderer?

        val rendererChanged = composer.x(renderer)
        var disposeEffect = composer.v()
        if (rendererChanged || disposeEffect == empty) {
            // Rebuilt with the current renderer whenever the renderer test is true, so it never
            // refers to an older one.
            disposeEffect = DisposableEffectLambda(renderer, 1)
            composer.o(disposeEffect)
        }
        nk3.b(renderer, disposeEffect as Function1<Any?, Any?>, composer)

        val rendererChangedForLoad = composer.x(renderer)
        var loadEffect = composer.v()
        if (rendererChangedForLoad || loadEffect == empty) {
            // The block captures the current renderer and pageCountState; rebuilding it on a
            // renderer change keeps it off the old renderer.
            val loadPageCount: suspend (a82) -> Unit = { PdfPageCountLoader(renderer, pageCountState).load() }
            loadEffect = loadPageCount
            composer.o(loadEffect)
        }
        nk3.d(composer, renderer, loadEffect as Function2<Any?, Any?, Any?>)

        // Because the count starts at 0, the column appears only once a renderer exists and the
        // count is above 0.
        if (renderer != null && pageCountState.value > 0) {
            composer.L(-1125513324)
            val contentModifier = jw1.f(androidx.compose.ui.Modifier.fillMaxWidth(), "PdfViewContent")
            val measurePolicy = qq1.a(c60.c, kc.a.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.Q()
            val materializedModifier = composer.materializeModifier(contentModifier)
            val nodeFactory = sw1.a.b_4
            // Column node holding the page list
            composer.A()
            if (composer.O) {
                composer.C(nodeFactory)
            } else {
                composer.m()
            }
            rja.a(composer, measurePolicy, sw1.a.f)
            rja.a(composer, localMap, sw1.a.e_3)
            val setCompositeKeyHash = sw1.a.g
            if (composer.O || composer.v() != compositeKeyHash) {
                en.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            rja.a(composer, materializedModifier, sw1.a.d_3)

            val pagesState = pageCountState.value
            // (finalChanged shl 6) and 7168 moves the lazyListState field up: 0x20 becomes 0x800,
            // which is 2048, the value pdfPageContent tests.
            pdfPageContent(context, pagesState, renderer, lazyListState, composer, (finalChanged shl 6) and 7168)
            composer.U(true)
            composer.U(false)
        } else {
            composer.L(-1125169286)
            composer.U(false)
        }
    } else {
        composer.D()
    }

    val restartScope = composer.W()
    if (restartScope != null) {
        // The caller's original flags are stored here, not finalChanged.
        restartScope.d = PdfViewRecompose(uri, lazyListState, androidComposerDirty)
    }
}

fun pdfPageContent(context: Context, pageCount: Int, renderer: PdfRenderer?, lazyListState: iw5, androidComposer: tw1, androidComposerDirty: Int) {
    val composer: vw1 = androidComposer.g(450372625)
    // A field is tested only when the caller left it at zero: context gives 4 or 2, pageCount 32
    // or 16, renderer 256 or 128, lazyListState 2048 or 1024.
    var dirty = if ((androidComposerDirty and 6) == 0) {
        (if (composer.x(context)) 4 else 2) or androidComposerDirty
    } else {
        androidComposerDirty
    }
    if ((androidComposerDirty and 0x30) == 0) {
        dirty = dirty or (if (composer.c(pageCount)) 32 else 16)
    }
    if ((androidComposerDirty and 0x180) == 0) {
        dirty = dirty or (if (composer.x(renderer)) 256 else 128)
    }
    if ((androidComposerDirty and 0xc00) == 0) {
        dirty = dirty or (if (composer.K(lazyListState)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and the low bit of each field. With every test false, the masked value is
    // 0x492, which is 1170, so the argument is false.
    if (composer.n(dirty and 1, (dirty and 0x493) != 1170)) {
        val empty = tw1.a.a
        var scaleValue = composer.v()
        // Scale starts at 1.0f and offset at 0.0f, each made once. The gesture handler and the
        // page items share them.
        if (scaleValue == empty) {
            scaleValue = xf9.d(1.0f)
            composer.o(scaleValue)
        }
        val scaleState = scaleValue as qu6<Float>
        var offsetValue = composer.v()
        if (offsetValue == empty) {
            offsetValue = xf9.d(0.0f)
            composer.o(offsetValue)
        }
        val offsetState = offsetValue as qu6<Float>
        val density = composer.H(px1.h_2) as iv2
        composer.L(-983594202)
        val screenWidthDp = (composer.H(AndroidCompositionLocals_androidKt.a_4) as Configuration).screenWidthDp.toFloat()
        val screenWidthPx = density.m1(screenWidthDp)
        composer.U(false)
        var scopeValue = composer.v()
        if (scopeValue == empty) {
            // The scope is created on the first run and then reused, so rebuilt gesture handlers
            // keep the same scope.
            scopeValue = nk3.f(EmptyCoroutineContext, composer)
            composer.o(scopeValue)
        }
        val coroutineScope = scopeValue as a82
        val scaleKey: Float = scaleState.value
        // stateBits equal to 2048 means the lazyListState field took its higher value.
        val stateBits = dirty and 0x1c00
        var clampEffect = composer.v()
        if (stateBits == 2048 || clampEffect == empty) {
            // Keeps the first or last page in view while zoomed in
            val clampScroll: suspend (a82) -> Unit = {
                if (scaleState.value > 1.0f) {
                    // Nothing happens at scale 1 or below. lastIndex is one below j().e(), so 5
                    // gives 4.
                    val firstIndex = lazyListState.h()
                    val lastIndex = lazyListState.j().e() - 1
                    if (firstIndex == 0 && lazyListState.i() < 0) {
                        lazyListState.k(0)
                    } else if (firstIndex == lastIndex) {
                        // An empty list yields null, read as offset 0, so k(lastIndex) runs only
                        // when a last item's offset exceeds j().d().
                        val lastItem = lazyListState.j().i().lastOrNull() as iv5?
                        if ((lastItem?.offset ?: 0) > lazyListState.j().d()) {
                            lazyListState.k(lastIndex)
                        }
                    }
                }
            }
            clampEffect = clampScroll
            composer.o(clampEffect)
        }
        nk3.d(composer, scaleKey, clampEffect as Function2<Any?, Any?, Any?>)

        val scrollModifier = a08.b(androidx.compose.ui.Modifier.fillMaxWidth(), a08.c(composer), 14)
        // The non-short-circuit or runs both calls even when the first is true.
        val gestureChanged = composer.b(screenWidthPx) or composer.x(coroutineScope)
        val gestureKeyChanged = (stateBits == 2048) or gestureChanged
        var gestureHandler = composer.v()
        if (gestureKeyChanged || gestureHandler == empty) {
            gestureHandler = PointerInputEventHandler {
                // The handler works on the same scale and offset states that the page items read.
                val zoomHandler = PdfZoomGestureHandler(coroutineScope, scaleState, offsetState, screenWidthPx, lazyListState)
                i94.b(this, haa(zoomHandler, null))
            }
            composer.o(gestureHandler)
        }
        val gestureModifier = vr9.a(scrollModifier, Unit, gestureHandler as PointerInputEventHandler)
        t20.m(composer)
        val arrangement = c60.h(16.0f, true, d60.a)
        // Items are rebuilt when the pageCount field is 32 or any test on context, renderer,
        // density or screen width is true.
        val itemsChanged = ((dirty and 0x70) == 32) or composer.x(context) or composer.x(renderer) or composer.K(density) or composer.b(screenWidthDp)
        var itemsContent = composer.v()
        if (itemsChanged || itemsContent == empty) {
            val pageItems = PdfPageItems(pageCount, context, renderer, screenWidthDp, density, scaleState, offsetState)
            composer.o(pageItems)
            itemsContent = pageItems
        }
        // (dirty shr 6) and 0x70 moves the lazyListState field from 0x800 to 0x20 to match the
        // second argument, and 0xc00000 is ORed in.
        yq5.a(gestureModifier, lazyListState, null, arrangement, null, null, false, null, itemsContent as Function1<Any?, Any?>, composer, ((dirty shr 6) and 0x70) or 0xc00000, 364)
    } else {
        composer.D()
    }

    val restartScope = composer.W()
    if (restartScope != null) {
        restartScope.d = PdfPageListRecompose(context, pageCount, renderer, lazyListState, androidComposerDirty)
    }
}
