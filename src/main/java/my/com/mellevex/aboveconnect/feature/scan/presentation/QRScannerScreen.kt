/*
 * Compose screen that requests camera permission, shows a back-camera preview under a header and
 * viewfinder overlay, and hands every analysis frame to QRScannerViewModel. The permission result
 * goes to the view model, which sets the state flags that decide whether the permission dialog or
 * the preview is shown. Once the preview is shown, the AndroidView factory waits for the camera
 * provider, stores it in the view model with OnInitCamera, and binds the preview and analysis use
 * cases to the lifecycle. Events from the view model's channel either pass a scanned string to
 * SharedViewModel and leave the screen, or ask for permission again. The provider's bindings are
 * cleared when the screen is disposed.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Size
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PermissionDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenHeader
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedEvent
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.feature.scan.presentation.components.ViewfinderOverlay

@Composable
fun QRScannerScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: QRScannerViewModel = hiltViewModel(),
    title: String = stringResource(id = R.string.scan),
    popBackStack: () -> Unit,
) {
    // The hosting context must be a LifecycleOwner, and at the dialog also an Activity; any other
    // context makes these casts throw.
    val lifecycleOwner = LocalContext.current as LifecycleOwner
    val context = LocalContext.current
    // Remembered so the provider future is obtained once and not again on each recomposition.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val state = viewModel.state

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            viewModel.onEvent(QRScannerEvent.OnPermissionResult(isGranted = isGranted))
        })

    // On return from the app settings page, permission is requested again, so the new grant state
    // reaches the view model through the same OnPermissionResult path.
    val appSettingsLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        )

    // Keyed on context, so this runs once on entry. It asks for permission first and then collects
    // view model events for as long as the effect stays alive.
    LaunchedEffect(context) {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        viewModel.channel.collect { event ->
            when (event) {
                is QRScannerViewModel.ResultEvent.Scanned -> {
                    // The scanned text is passed to the shared view model before popping, so the
                    // previous screen can read it after navigation.
                    sharedViewModel.onEvent(SharedEvent.ScannedQRCode(event.scannedString))
                    popBackStack()
                }

                is QRScannerViewModel.ResultEvent.FetchPermission -> {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    // Clears all camera bindings when the screen leaves composition, reading whatever provider is
    // in state at that time.
    DisposableEffect(key1 = context) {
        onDispose { state.value.cameraProvider?.unbindAll() }
    }

    if (state.value.isPermissionDialogVisible) {
        // shouldShowRequestPermissionRationale returns false once the user has chosen not to be
        // asked again, so the dialog then offers the settings route instead of another request.
        val permanentlyDeclined = !(context as Activity).shouldShowRequestPermissionRationale(
            Manifest.permission.CAMERA)
        PermissionDialog(
            permission = Manifest.permission.CAMERA,
            isPermanentlyDeclined = permanentlyDeclined,
            onDismiss = { viewModel.onEvent(QRScannerEvent.DismissDialog) },
            onOkClick = {
                viewModel.onEvent(QRScannerEvent.DismissDialog)
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            },
            onGoToSettingsClick = {
                appSettingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        if (state.value.isPreviewVisible) {
            AndroidView(
                factory = { ctx ->
                    PreviewView(ctx).apply {
                        // The listener runs on the main thread once the provider future completes,
                        // after the PreviewView has already been created.
                        cameraProviderFuture.addListener(
                            {
                                val cameraProvider = cameraProviderFuture.get()
                                // The provider goes into view model state here, and the later
                                // unbind and bind calls read it back from state, not from the
                                // local value.
                                viewModel.onEvent(QRScannerEvent.OnInitCamera(cameraProvider))

                                val preview = Preview.Builder().build()
                                preview.setSurfaceProvider(this.surfaceProvider)

                                // With FALLBACK_RULE_NONE, CameraX picks no other size if 1280x720
                                // is not available for analysis.
                                val resolution = Size(1280, 720)

                                val resolutionSelector = ResolutionSelector.Builder()
                                    .setResolutionStrategy(
                                        ResolutionStrategy(
                                            resolution,
                                            ResolutionStrategy.FALLBACK_RULE_NONE))
                                    .build()

                                // KEEP_ONLY_LATEST drops frames while one is still being analysed.
                                // CameraX delivers the next frame only after the ImageProxy is
                                // closed, so whoever handles OnProcessImage must close it.
                                val analysis = ImageAnalysis.Builder()
                                    .setResolutionSelector(resolutionSelector)
                                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                    .build()

                                // The analyzer runs on the main executor, so every frame is
                                // handled on the UI thread.
                                analysis.setAnalyzer(
                                    ContextCompat.getMainExecutor(context),
                                ) { imageProxy ->
                                    viewModel.onEvent(
                                        QRScannerEvent.OnProcessImage(imageProxy = imageProxy))
                                }

                                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                                // Earlier bindings are removed before binding, so a recreated view
                                // does not add a second preview and analysis pair to the same
                                // provider.
                                state.value.cameraProvider?.unbindAll()
                                state.value.cameraProvider?.bindToLifecycle(
                                    lifecycleOwner,
                                    cameraSelector,
                                    preview,
                                    analysis,
                                )
                            },
                            ContextCompat.getMainExecutor(context),
                        )
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )

            // Bottom padding equal to the system bar inset keeps the overlay clear of the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = WindowInsets.systemBars
                        .asPaddingValues()
                        .calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Fills the status bar area with the header gradient above the header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(brush = headerGradient)
                        .height(
                            WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
                        )
                )
                // The header's back action leaves the screen the same way a successful scan does.
                ScreenHeader(
                    modifier = Modifier.fillMaxWidth(),
                    title = title) {
                    popBackStack()
                }
                // The overlay size comes from view model state, so the view model controls the
                // viewfinder's size.
                ViewfinderOverlay(size = state.value.viewfinderSize)
            }
        }
    }
}

@Composable
@androidx.compose.ui.tooling.preview.Preview
private fun Preview() {
    // Only popBackStack is supplied, so the view models and the title fall back to their defaults.
    PreviewBox(content = {
        QRScannerScreen {
        }
    })
}
