/*
 * Answers one of five camera queries for a single camera, chosen by mode and run on each invoke.
 * Mode 0 builds a FeatureCombinationQuery from an optional Play Services provider, found through a
 * manifest service meta-data key, and an optional framework provider. Mode 1 returns the platform
 * CameraDeviceSetup, or null. Mode 2 reads characteristics and rethrows access failures as
 * CameraQueryException. Mode 3 converts dynamic ranges to profiles. Any other mode reports whether
 * the app can be read and no service declares the Play Services key.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import java.lang.reflect.Constructor

internal class CameraSetupProbe (private val source: CameraDeviceInfo, private val mode: Int) : () -> Any?{
    override fun invoke(): Any? {
        return when (mode) {
        0 -> {
            val context = source.context
            // Framework camera setup impl, available on API 35 and higher
            val frameworkProvider: SetupImplProvider? = if (Build.VERSION.SDK_INT >= 35) {
                SetupImplProvider(context)
            } else null

            var playServicesProvider: SetupImplProvider? = null

            val pm = context.packageManager
            // A missing package makes pkg null, so mode 0 continues with only the framework
            // provider, if there is one.
            val pkg = try {
                pm.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
                )
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }
            val services = pkg?.services
            if (services != null) {
                // Holds the first provider class name found. A second declaration anywhere in the
                // manifest aborts the whole query.
                var className: String? = null
                for (service in services) {
                    val metaData: Bundle? = service.metaData
                    if (metaData != null) {
                        val provider: String? = metaData.getString(
                            "androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY"
                        )
                        if (provider != null) {
                            if (className == null) {
                                className = provider
                            } else {
                                Logger2.reportError(
                                    "Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest."
                                )
                                // This returns null from invoke itself, not just from the loop, so
                                // no FeatureCombinationQuery is built.
                                return null
                            }
                        }
                    }
                }
                if (className != null) {
                    try {
                        // The named class needs a public constructor that takes a Context. Lookup,
                        // construction and cast failures are all Exceptions, so each one is
                        // reported and invoke returns null.
                        val clazz = Class.forName(
                            className
                        )
                        val ctor: Constructor<*> = clazz.getConstructor(Context::class.java)
                        playServicesProvider = ctor.newInstance(context) as SetupImplProvider?
                    } catch (e: Exception) {
                        ErrorReporter.report(
                            "Failed to instantiate Play Services CameraDeviceSetupCompat implementation",
                            e)
                        return null
                    }
                }
            }

            // Play Services comes first in the list and the framework second. If neither provider
            // exists, the query is built from an empty list.
            val implList: MutableList<FeatureCombinationQuery> = ArrayList()
            if (playServicesProvider != null) {
                implList.add(FeatureCombinationQuery(playServicesProvider.impl, source.cameraId))
            }
            if (frameworkProvider != null) {
                try {
                    // Reading the framework impl can throw UnsupportedOperationException, in which
                    // case only the Play Services entry remains.
                    implList.add(FeatureCombinationQuery(frameworkProvider.impl, source.cameraId))
                } catch (_: UnsupportedOperationException) {
                    // Unsupported framework implementation is left out.
                }
            }
            FeatureCombinationQuery(implList)
        }
        1 -> {
            //Platform camera setup impl
            val cameraManager = source.cameraManagerHolder.impl.manager as CameraManager
            val cameraId = source.cameraId
            // Returns null rather than throwing when the device cannot create a setup for this
            // camera id.
            if (cameraManager.isCameraDeviceSetupSupported(cameraId)) {
                cameraManager.getCameraDeviceSetup(cameraId)
            } else {
                null
            }
        }
        2 -> try{
            source.cameraManagerHolder.characteristicsFor(source.cameraId)
        }catch (exception: CameraAccessFailedException){
            throw CameraQueryException(exception)
        }
        3 -> {
            // The ranges are wrapped before the API 33 check runs, so the check guards only the
            // cast and the conversion.
            val ranges = RangeProfilesWrapper.wrap(source.dynamicRanges.value as DynamicRangeSource)
            Checks.checkState(
                "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.",
                Build.VERSION.SDK_INT >= 33
            )
            (ranges.impl as RangeProfilesImpl).toProfiles()
        }
        else -> {
                val context = source.context
                val pm = context.packageManager
                // An unreadable package counts as false here, while mode 0 treats the same case as
                // an absent provider.
                val pkg = try {
                    pm.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
                    )
                } catch (_: PackageManager.NameNotFoundException) {
                    return false
                }
                // No declared services means no provider can be declared, so the result is true.
                val services = pkg.services ?: return true
                for (service in services) {
                    val metaData = service.metaData ?: continue
                    if (metaData.getString(
                            "androidx.camera.featurecombinationquery." +
                                    "PLAY_SERVICES_IMPL_PROVIDER_KEY"
                        ) != null
                    ) {
                        // A single service carrying the key is enough to return false.
                        return false
                    }
                }
                true
            }
        }
    }
}
