/*
 * Groups many unrelated callbacks behind one object: an integer kind and an untyped payload select
 * the behavior. Each constructor fixes kind and stores a payload, and each method casts payload to
 * the type it needs, so a method only works on an instance built with a matching payload, and
 * otherwise throws ClassCastException. Its paths include ID3 tag sniffing over a scan buffer,
 * reflective declaring-type lookup, camera preview setup, event-batch counting in a map guarded by
 * this object's monitor, digest updates over a shared byte buffer, and a recursive search over
 * feature subsets. getInstance lazily builds one shared instance under the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Rational;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.io.EOFException;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

public class VariantHolder implements MenuCallback, StatusListener, ResultCallback, SurfaceRequestHandler, FutureResolver, UriLoader, DigestSource, ChildBoundsCallback, Listener2, TypeSupplier {
   /**
    * Set by getInstance while holding the VariantHolder class lock.
    */
   public static VariantHolder instance;
   /**
    * Chooses the branch in notifyResult and loadFromUri, and records which constructor built this
    * object.
    */
   public final int kind;
   /**
    * Runtime type depends on the constructor; each method casts it to the type it expects.
    */
   public Object payload;

   private final void logStart(String threadName) {
   }

   private final void logEnd(String threadName) {
   }

   private final void reset() {
   }

   private final void release() {
   }

   /**
    * Both the check and the assignment sit inside the class lock, so concurrent first calls create
    * a single instance. Kind 0 takes the PreferenceStore branch of the Context constructor.
    */
   public static final VariantHolder getInstance(Context context) {
      VariantHolder result;
      synchronized (VariantHolder.class) {
         result = VariantHolder.instance;
         if (result == null) {
            result = new VariantHolder(context, 0);
            VariantHolder.instance = result;
         }
      }
      return result;
   }

   /**
    * Reads the style by attribute index: insets left 0, right 1, top 2, bottom 3; colors 4, 9 and
    * 7; stroke width 8; shape style 5; overlay 6. A styleResId of 0 fails checkArgument before
    * anything is read.
    */
   public static VariantHolder fromStyle(Context context, int styleResId) {
      BitmapUtils.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
      TypedArray array = context.obtainStyledAttributes(styleResId, Styleables.calendarItem);
      int insetLeft = array.getDimensionPixelOffset(0, 0);
      int insetTop = array.getDimensionPixelOffset(2, 0);
      int insetRight = array.getDimensionPixelOffset(1, 0);
      int insetBottom = array.getDimensionPixelOffset(3, 0);
      Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
      ColorStateList backgroundColor = ResourceUtils.getColorStateList(context, array, 4);
      ColorStateList textColor = ResourceUtils.getColorStateList(context, array, 9);
      ColorStateList strokeColor = ResourceUtils.getColorStateList(context, array, 7);
      int strokeWidth = array.getDimensionPixelSize(8, 0);
      int shapeResId = array.getResourceId(5, 0);
      int overlayResId = array.getResourceId(6, 0);
      FixedCornerSize cornerSize = new FixedCornerSize(0.0F);
      // The shape appearance is resolved under the shape style, with the overlay style applied on
      // top only when it is nonzero.
      Context themedContext = new ContextThemeWrapper(context, shapeResId);
      if (overlayResId != 0) {
         themedContext.getTheme().applyStyle(overlayResId, true);
      }
      ShapeModel shape = ShapeModel.fromAttributes(themedContext.obtainStyledAttributes(Styleables.shapeAppearance), cornerSize).build();
      // Recycled only after every index has been read, since a recycled TypedArray must not be
      // accessed again.
      array.recycle();
      return new VariantHolder(backgroundColor, textColor, strokeColor, strokeWidth, shape, insets);
   }

   /**
    * Needs a HashMap payload, which comes from the default branch of the int constructor. keySet
    * is a live view, so later map changes show through.
    */
   public synchronized Set getKeys() {
      return ((HashMap)this.payload).keySet();
   }

   /**
    * Peeks past any chain of ID3 tags and leaves the peek position just after them. Only the first
    * tag is decoded; later tags are skipped by size. Between tags, a sliding window over scratch
    * looks for either another tag header or a valid frame. The search gives up after
    * id3FramePredicate failed positions, and returns null if the window holds fewer than 3 bytes.
    */
   public TagMetadata readId3Metadata(PeekableInput input, BoundsChecker frameWriter, int id3FramePredicate) {
      ScanBuffer scratch = (ScanBuffer)this.payload;
      int totalBytesRead = 0;
      TagMetadata metadata = null;

      while (true) {
         int framesRead = 0;

         while (true) {
            // The window slides one byte per pass: for framesRead 13, the position is 3 and the
            // limit is 13.
            int testFrameCount = framesRead % 10;
            int idx = testFrameCount + 10;
            // Every 10 passes, bytes 10..18 move down to 0..8 so that the window restarts at index
            // 0 without losing the bytes already peeked.
            if (testFrameCount == 0 && framesRead != 0) {
               byte[] bytes = scratch.data;
               System.arraycopy(bytes, 10, bytes, 0, 9);
            }

            int expectedBytes;
            // The first pass fills a whole 10-byte window; later passes peek only the one new byte
            // at the window's end.
            if (framesRead == 0) {
               expectedBytes = 10;
            } else {
               expectedBytes = 1;
            }

            try {
               if (false) {
                  throw (EOFException)null;
               }
               input.peekFully(scratch.data, idx - expectedBytes, expectedBytes);
            } catch (EOFException e) {
               // On EOF, rewind and skip only the tags already consumed, then return whatever was
               // decoded.
               input.resetPeekPosition();
               input.advancePeekPosition(totalBytesRead);
               return metadata;
            }

            scratch.setPosition(testFrameCount);
            scratch.setLimit(idx);
            if (scratch.bytesLeft() < 3) {
               ErrorHelper.reportShortRead(scratch.position, scratch.limit);
               return null;
            }

            int header = scratch.readUnsignedInt24();
            // Steps back over the three header bytes so that the tag copy and the size read start
            // at the tag's first byte.
            int headerStart = scratch.position -= 3;
            // 0x494433 is the "ID3" tag header
            if (header == 4801587) {
               // Skips the 3 header bytes plus 3 more, then reads the synchsafe size from bytes
               // 6..9. For example, size 1000 gives fullSize 1010 including the 10-byte header.
               scratch.skipBytes(6);
               int tagSize = scratch.readSynchSafeInt();
               int fullSize = tagSize + 10;
               if (metadata == null) {
                  byte[] data = new byte[fullSize];
                  System.arraycopy(scratch.data, headerStart, data, 0, 10);
                  input.peekFully(data, 10, tagSize);
                  metadata = new TagDecoder(frameWriter).decode(fullSize, data);
               } else {
                  input.advancePeekPosition(tagSize);
               }
               // After this break, framesRead restarts at 0, so the next tag or frame is searched
               // from a fresh 10-byte window.
               totalBytesRead += fullSize;
               break;
            }

            // A result of -1 means no frame at this offset. On the first miss, scratch is reset to
            // 20, and scanning continues byte by byte until framesRead exceeds id3FramePredicate.
            if (SharedHelpers.computeFrameLength(scratch.readInt()) == -1) {
               if (framesRead == 0) {
                  scratch.reset(20);
               }
               if (++framesRead <= id3FramePredicate) {
                  continue;
               }
            }

            // Reached on a valid frame or when the scan limit runs out. The peek position ends
            // just after the tags, e.g. at 1010 for one tag.
            input.resetPeekPosition();
            input.advancePeekPosition(totalBytesRead);
            return metadata;
         }
      }
   }

   /**
    * Resolves a class by walking getDeclaringClass. For a nested class, it resolves the outer type
    * recursively and looks the simple name up in that type's raw scope. For a top-level class with
    * a qualified name, it searches the first package the PackageProvider payload returns for the
    * parent name. It returns null when a lookup finds nothing or when the classifier found is not
    * an AbstractTypeRef.
    */
   public AbstractTypeRef resolveDeclaringType(ReflectClass type) {
      QualifiedName qualifiedName = type.getQualifiedName();
      if (qualifiedName != null) {
         OriginKind.values();
      }
      Class declaringClass = type.klass.getDeclaringClass();
      ReflectClass outerType;
      if (declaringClass != null) {
         outerType = new ReflectClass(declaringClass);
      } else {
         outerType = null;
      }

      if (outerType != null) {
         AbstractTypeRef outer = this.resolveDeclaringType(outerType);
         TypeScope scope;
         if (outer != null) {
            scope = outer.getRawType();
         } else {
            scope = null;
         }
         Configurable classifier;
         if (scope != null) {
            classifier = scope.findClassifier(type.getName(), LookupSource.FROM_JAVA_LOADER);
         } else {
            classifier = null;
         }
         if (classifier instanceof AbstractTypeRef) {
            return (AbstractTypeRef)classifier;
         }
      } else if (qualifiedName != null) {
         PackageEntry entry = (PackageEntry)CollectionsKt.firstOrNull(ItemListUtils.asList(((PackageProvider)this.payload).getPackages(qualifiedName.parent())));
         if (entry != null) {
            JavaScope javaScope = entry.members.scope;
            return javaScope.findClass(type.getName(), type);
         }
      }

      return null;
   }

   /**
    * Both keys are removed inside one block on the class lock, the same monitor getInstance uses.
    */
   public void clearVendorGpidIds() {
      synchronized (VariantHolder.class) {
         PreferenceStore sharedPrefs = (PreferenceStore)this.payload;
         sharedPrefs.remove("vendor_scoped_gpid_v2_id");
         sharedPrefs.remove("vendor_scoped_gpid_v2_creation_time");
      }
   }

   @Override
   public long capacity2() {
      // With a kind 24 payload this is the slice's capacity, which equals the bytes remaining in
      // the source buffer at construction.
      return ((ByteBuffer)this.payload).capacity();
   }

   @Override
   public void notifyResult(Object t) {
      switch (this.kind) {
         case 28: {
            ShowCallback callback = (ShowCallback)t;
            String message = ((ShowError)this.payload).getMessage();
            callback.onResult(ShowResult.failure(12, message == null ? "Internal show error." : message, null));
            return;
         }
         default:
            ((ShowListener)t).onEvent((ShowEvent)this.payload);
      }
   }

   @Override
   public void onItemUpdated(MenuModel item, boolean playAnimations) {
      // Updating a submenu first closes the whole tree from its root menu; the update is then
      // forwarded to the presenter's callback when one is set.
      if (item instanceof SubMenuModel) {
         ((SubMenuModel)item).parentMenu.getRootMenu().close(false);
      }

      MenuCallback callback = ((MenuPresenterBase)this.payload).callback;
      if (callback != null) {
         callback.onItemUpdated(item, playAnimations);
      }
   }

   @Override
   public Type getType() {
      return (Type)this.payload;
   }

   @Override
   public void onComplete(Object result) {
      Void it = (Void)result;
      ((PendingTask)this.payload).run();
   }

   /**
    * Left edge including decoration and margin: getLeft 100, decor inset 8 and margin 4 give 88.
    */
   @Override
   public int getChildLeft(View view) {
      ViewGroup.MarginLayoutParams lp = (ItemLayoutParams)view.getLayoutParams();
      return view.getLeft() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.left - lp.leftMargin;
   }

   @Override
   public Object createFuture(FutureCompleter completer) {
      // The cancel handler is registered on the completer before the future is returned.
      PendingFuture usingVersion = new PendingFuture(completer);
      completer.setCancelHandler(new DatabaseConfig(usingVersion));
      return usingVersion;
   }

   @Override
   public void onEvent(String event) {
      int kind = this.kind;
   }

   @Override
   public void loadFromUri(Uri uri) {
      try {
         int kind = this.kind;
         switch (kind) {
            case 6: {
               String path = uri.getPath();
               String dataPath = path != null
                     ? new StringBuilder(path).append(File.separator).toString().concat("data.json") : null;
               ((ChargingViewModel)this.payload).selectResource(0, dataPath);
               return;
            }
            default: {
               File file = FileExtensions.resolve(BitmapUtils.toFile(uri), "preview.json");
               if (file.exists()) {
                  PreviewState state = (PreviewState)this.payload;
                  String canonicalPath = file.getCanonicalPath();
                  state.previewPath.setValue(canonicalPath);
               }
               return;
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public void onSurfaceRequested(PreviewSurfaceRequest bc) {
      if (!WidgetRenderUtils2.isMainThread()) {
         ((CameraPreviewView)this.payload).getContext().getMainExecutor().execute(new TaggedRunnable(7, this, bc));
         return;
      }
      WidgetUtils4.isLoggable(3, "PreviewView");
      CameraHandle surfaceProvider = bc.camera;
      ((CameraPreviewView)this.payload).cameraInfo = surfaceProvider.getCameraInfo();
      SensorRectHolder rectHolder = ((CameraPreviewView)this.payload).sensorRectHolder;
      Rect it = surfaceProvider.getCameraInfo().getSensorRect();
      int width = it.width();
      int height = it.height();
      new Rational(width, height);
      // The sensor rect is written under the holder's own lock, so readers that lock it see a
      // complete value.
      synchronized (rectHolder) {
         rectHolder.sensorRect = it;
      }

      bc.setTransformListener(((CameraPreviewView)this.payload).getContext().getMainExecutor(), new ListenerAdapter(this, surfaceProvider, bc, 6));
      CameraPreviewView view = (CameraPreviewView)this.payload;
      PreviewImplementation current = view.implementation;
      ImplementationMode mode = view.implementationMode;
      // An existing SurfaceViewPreview is reused only when shouldUseTextureView is false; any
      // other current implementation, including null, is always rebuilt.
      if (!(current instanceof SurfaceViewPreview) || CameraPreviewView.shouldUseTextureView(bc, mode)) {
         CameraPreviewView target = (CameraPreviewView)this.payload;
         boolean isPeripheralCameraTransform = CameraPreviewView.shouldUseTextureView(bc, target.implementationMode);
         CameraPreviewView owner = (CameraPreviewView)this.payload;
         PreviewTransformation transformation = owner.transformation;
         PreviewImplementation implementation;
         if (isPeripheralCameraTransform) {
            TextureViewPreview texturePreview = new TextureViewPreview(owner, transformation);
            implementation = texturePreview;
            texturePreview.detached = false;
            texturePreview.frameListener = new AtomicReference<>();
         } else {
            implementation = new SurfaceViewPreview(owner, transformation);
         }
         target.implementation = implementation;
      }

      CameraInfoData cameraInfo = surfaceProvider.getCameraInfo();
      CameraPreviewView previewView = (CameraPreviewView)this.payload;
      StateSource stateSource = previewView.cameraStateSource;
      PreviewImplementation activeImplementation = previewView.implementation;
      StreamStateObserver observer = new StreamStateObserver();
      observer.updating = false;
      observer.cameraInfo = cameraInfo;
      observer.stateSource = stateSource;
      observer.implementation = activeImplementation;
      // The observer starts from the state source's current value, so it has a state before the
      // first callback arrives.
      synchronized (observer) {
         observer.currentState = (StreamStatus)stateSource.getValue();
      }

      ((CameraPreviewView)this.payload).streamObserver.set(observer);
      surfaceProvider.getStateObservable().addObserver(((CameraPreviewView)this.payload).getContext().getMainExecutor(), observer);
      ((CameraPreviewView)this.payload).implementation.attach(bc, new ListenerAdapter(this, observer, surfaceProvider, 7));
      CameraPreviewView host = (CameraPreviewView)this.payload;
      // The overlay is added only when it is not already a child, which keeps repeated requests
      // from adding it twice.
      if (host.indexOfChild(host.overlayView) == -1) {
         CameraPreviewView parent = (CameraPreviewView)this.payload;
         parent.addView(parent.overlayView);
      }
   }

   @Override
   public int getItemCount() {
      return ((ScrollLayoutManager)this.payload).getPaddingLeft();
   }

   @Override
   public void accept3(Object t) {
      ((ValueConsumer)this.payload).accept(t);
   }

   @Override
   public void updateDigests(MessageDigest[] messageDigests, long position, int length) {
      ByteBuffer source = (ByteBuffer)this.payload;
      ByteBuffer buffer;
      synchronized (source) {
         int start = (int)position;
         ((Buffer)source).position(start);
         ((Buffer)source).limit(start + length);
         buffer = source.slice();
      }

      for (MessageDigest digest : messageDigests) {
         ((Buffer)buffer).position(0);
         digest.update(buffer);
      }
   }

   @Override
   public int getRemaining() {
      // Content end edge: width 1080 with right padding 16 gives 1064.
      return ((ScrollLayoutManager)this.payload).width - ((ScrollLayoutManager)this.payload).getPaddingRight();
   }

   @Override
   public void onStart() {
      int kind = this.kind;
   }

   @Override
   public void onError(Throwable t) {
      WidgetUtils4.truncateTag("ObserverToConsumerAdapter");
   }

   @Override
   public void onFailure(Throwable t) {
   }

   @Override
   public boolean dispatchBack(MenuModel item) {
      MenuPresenterBase presenter = (MenuPresenterBase)this.payload;
      if (item != presenter.menu) {
         MenuEntry entry = ((SubMenuModel)item).item;
         MenuCallback callback = presenter.callback;
         if (callback != null) {
            return callback.dispatchBack(item);
         }
      }
      return false;
   }

   @Override
   public View getChildAt(int index) {
      return ((ScrollLayoutManager)this.payload).getChildAt(index);
   }

   /**
    * Batches from objects listed in crashingObjects are ignored. If reading the entries throws,
    * the error is reported and the batch is dropped. Events are appended to each key's batch; keys
    * for which getOrCreateInfo returns null lose their events.
    */
   public synchronized void processBatch(PersistedEvents eventsToPersist) {
      boolean contains = ErrorReporter.crashingObjects.contains(eventsToPersist);
      Set entries = null;
      if (!contains) {
         try {
            entries = eventsToPersist.events.entrySet();
         } catch (Throwable e) {
            ErrorReporter.handleThrowable(eventsToPersist, e);
         }
      }

      if (entries == null) {
         return;
      }

      for (Map.Entry entry : (Set<Map.Entry>)entries) {
         AppEventBatch appEvents = this.getOrCreateInfo((AppTokenKey)entry.getKey());
         if (appEvents != null) {
            for (LoggedEvent event : (List<LoggedEvent>)entry.getValue()) {
               appEvents.addEvent(event);
            }
         }
      }
   }

   @Override
   public int getChildRight(View view) {
      ViewGroup.MarginLayoutParams lp = (ItemLayoutParams)view.getLayoutParams();
      return view.getRight() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.right + lp.rightMargin;
   }

   @Override
   public void accept2(LoadedAd ad) {
      try {
         if (false) {
            throw (RemoteException)null;
         }
         ((AdCallbackBinder)this.payload).onLoaded(ad.getResponse());
      } catch (RemoteException e) {
         AdLog.logRemoteError();
      }
   }

   public Set getDefaultSet() throws CameraUnavailableError {
      return Collections.EMPTY_SET;
   }

   /**
    * Holds this object's lock and then each batch's lock, in that order. Each batch counts 0 when
    * it is in crashingObjects or when reading its size throws.
    */
   public synchronized int getTotalSize() {
      int result = 0;

      for (AppEventBatch eventCount : (Collection<AppEventBatch>)((HashMap)this.payload).values()) {
         int size;
         synchronized (eventCount) {
            if (ErrorReporter.crashingObjects.contains(eventCount)) {
               size = 0;
            } else {
               try {
                  size = eventCount.pendingEvents.size();
               } catch (Throwable e) {
                  ErrorReporter.handleThrowable(eventCount, e);
                  size = 0;
               }
            }
         }
         result += size;
      }

      return result;
   }

   /**
    * Depth-first search over subsets of allProviders: each index first tries including its
    * provider and then leaving it out, so larger selections come first. With optional A and B, the
    * order is {A,B}, {A}, {B}, {}. The first selection that passes yields SupportedResolution;
    * otherwise the leaf result DefaultProvider.INSTANCE comes back. Worst case is 2^n leaves.
    */
   public ItemProvider2 resolveFeatures(FeatureRequest featureSelection, ArrayList allProviders, int index, List resultProviders) {
      if (index >= allProviders.size()) {
         // A leaf combines the required features with the chosen providers; every item must be
         // supported before the combination is validated.
         Set finalSelections = SetUtils.union((Set)featureSelection.requiredFeatures, resultProviders);
         finalSelections.toString();
         Objects.toString((List)featureSelection.preferredFeatures);
         WidgetUtils4.isLoggable(3, "DefaultFeatureGroupResolver");
         CameraInfoData cameraInfo = (CameraInfoData)this.payload;
         ScopeCounter pendingTasks = new ScopeCounter(1, finalSelections);
         Iterator iterator = finalSelections.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               try {
                  ChannelFactory.validate(cameraInfo, featureSelection, pendingTasks);
               } catch (IllegalArgumentException | CameraConfigError e) {
                  WidgetUtils4.isLoggable(3, "CameraInfoInternal");
                  break;
               }
               return new SupportedResolution(new ScopeCounter(1, finalSelections));
            }

            PriorityProvider provider = (PriorityProvider)iterator.next();
            if (!provider.isSupported(cameraInfo, featureSelection)) {
               provider.toString();
               WidgetUtils4.isLoggable(3, "CameraInfoInternal");
               break;
            }
         }

         return DefaultProvider.INSTANCE;
      }

      int nextIndex = index + 1;
      ItemProvider2 resolution = this.resolveFeatures(featureSelection, allProviders, nextIndex, CollectionsKt.plus(resultProviders, allProviders.get(index)));
      if (resolution instanceof SupportedResolution) {
         return resolution;
      }
      return this.resolveFeatures(featureSelection, allProviders, nextIndex, resultProviders);
   }

   /**
    * Returns the stored batch when present. Otherwise it creates one only when attribution ids are
    * available, and returns null, storing nothing, when they are not.
    */
   public AppEventBatch getOrCreateInfo(AppTokenKey accessTokenAppIdPair) {
      synchronized (this) {
         AppEventBatch info = (AppEventBatch)((HashMap)this.payload).get(accessTokenAppIdPair);
         if (info == null) {
            Context applicationContext = AppContext.getApplicationContext();
            AttributionIds identifiers = AdapterBase.getAttributionIds(applicationContext);
            if (identifiers != null) {
               info = new AppEventBatch(identifiers, AppUtils2.getAnonymousDeviceId(applicationContext));
            }
         }

         if (info != null) {
            ((HashMap)this.payload).put(accessTokenAppIdPair, info);
            return info;
         }
      }

      return null;
   }

   /**
    * Three fallback levels: the node's own color, then the ColorLocals value, then the
    * ContentColorLocals value, which is returned without checking.
    */
   public long getDefaultTimeout() {
      StyledNode node = (StyledNode)this.payload;
      long value = ((ColorValue)node.colorState.value).color;
      // 16 stands for an unset value
      if (value != 16L) {
         return value;
      }
      Dao local = (Dao)UiHelpers.readCompositionLocal(node, ColorLocals.current);
      if (local != null) {
         long localValue = local.color;
         if (localValue != 16L) {
            return localValue;
         }
      }
      return ((ColorHolder)UiHelpers.readCompositionLocal(node, ContentColorLocals.current)).color;
   }

   /**
    * flag is ignored and payload stays null.
    */
   public VariantHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 12 supplies the scan buffer used by readId3Metadata. Kinds outside 11, 12 and 25 get the
    * HashMap used by getKeys, processBatch and getTotalSize.
    */
   public VariantHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 11:
            this.payload = (ExtraSupportedSurfaceCombinationsQuirk)QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
            break;
         case 12:
            this.payload = new ScanBuffer(10);
            break;
         case 25:
            this.payload = new ConcurrentHashMap();
            new AtomicInteger(0);
            break;
         default:
            this.payload = new HashMap();
      }
   }

   public VariantHolder(AdLoadListener listener, AdCallbackBinder observer) {
      this.kind = 26;
      this.payload = observer;
   }

   public VariantHolder(ThemeContainer activity, ThemeCallback callback) {
      this.kind = 22;
      this.payload = activity;
   }

   /**
    * Kind 5 holds the camera system service. Other kinds share PreferenceStore.instance, creating
    * it on first use, and initialise DatabaseConfig.
    */
   public VariantHolder(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 5:
            this.payload = (CameraManager)context.getSystemService("camera");
            break;
         default:
            PreferenceStore store = PreferenceStore.instance;
            if (store == null) {
               store = new PreferenceStore(context, 10);
               PreferenceStore.instance = store;
            }

            this.payload = store;
            DatabaseConfig.init(context);
      }
   }

   public VariantHolder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * The slice shares content but has its own position and limit, so updateDigests moving them
    * does not disturb the caller's buffer.
    */
   public VariantHolder(ByteBuffer sessionKeyDigests) {
      this.kind = 24;
      this.payload = sessionKeyDigests.slice();
   }

   public VariantHolder(ColorStateList variants, ColorStateList overrides, ColorStateList payload, int base, ShapeModel context, Rect variantHolder) {
      // Each inset must be non-negative. Only the shape is kept as payload.
      this.kind = 4;
      BitmapUtils.checkNonNegative(variantHolder.left);
      BitmapUtils.checkNonNegative(variantHolder.top);
      BitmapUtils.checkNonNegative(variantHolder.right);
      BitmapUtils.checkNonNegative(variantHolder.bottom);
      this.payload = context;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as it is. The
      // RuntimeException return type lets callers write throw sneakyThrow(t).
      throw (T)thrown;
   }
}
