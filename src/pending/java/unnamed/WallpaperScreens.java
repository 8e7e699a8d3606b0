package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Screen pieces and helpers for the wallpaper detail page. In each changed/dirty int, parameter n
 * owns a three-bit field starting at bit 1 + 3n. The helpers write the value 2 into that field
 * when the argument compared equal and 4 when it differs, so 0x4 << 3n means "changed". Bit 0 is
 * passed on separately.
 */
public abstract class WallpaperScreens {

	public static final void setStateValue(ey5 state, boolean newValue) {
		state.setValue(newValue);
	}

	/**
	 * The loading flag is raised before the ad is requested so the UI shows progress while it
	 * loads. The failure callback receives the same state object.
	 */
	public static final void trackJiliClick(boolean isLiveWallpaper, ey5 loadingState, pe6 pagerState, ey5 wallpapers, WallpaperViewModel2 viewModel) {
		setStateValue(loadingState, true);

		// The ad position string picks the placement, and the callback below is given the same
		// string, so the two must stay in step.
		String adPosition = isLiveWallpaper ? "livephoto_jili" : "wall_jili";
		RewardAdCallback rewardedVideoAdCallbacks = new RewardAdCallback(pagerState, adPosition, loadingState, wallpapers, viewModel, 9);
		ListSection onLoadFailureCallback = new ListSection(5, loadingState);
		AdShowManager.INSTANCE.showRewardAd(adPosition, rewardedVideoAdCallbacks, onLoadFailureCallback);
	}

	/**
	 * The interstitial path returns early and hands navController to AdClosedLambda, so the
	 * navController.q() call at the end runs only when no ad is shown.
	 */
	public static final void navigateBack(EntryType entryType, WallpaperViewModel2 viewModel, pe6 pagerState, boolean isSearch, c16 navController, ey5 wallpapers) {
		// Non-subscribers may see an interstitial ad before leaving the screen
		if (entryType != null && viewModel.subscribeState != SubscribeState.InSubscribe) {
			AdPolicy policy = AdPolicy.INSTANCE;
			if (AdPolicy.shouldShowAd(entryType)) {
				List value = (List) wallpapers.getValue();
				// detail is null when the pager has no matching item; detailId is then passed to
				// the ad call as null.
				WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) CollectionsKt.I(pagerState.k(), value);
				String detailId = detail != null ? String.valueOf(detail.getTheme_detail_id()) : null;
				InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
				InterstitialAdManager.show(isSearch ? "search_cp" : "wall_cp", detailId, new AdClosedLambda(navController, 26));
				return;
			}
		}
		navController.q();
	}

	/**
	 * select chooses between two product-id pairs and two purchaseType families, plain versus
	 * "_trial_sub", each split by live or static wallpaper.
	 */
	public static final void navigateToSubscribe(pe6 pagerState, boolean isLiveWallpaper, c16 navController, ey5 wallpapers, boolean select) {
		WallPaperResp.Content.Detail zeroElementOrNull = (WallPaperResp.Content.Detail) CollectionsKt.I(pagerState.k(),
				(List) wallpapers.getValue());
		String detailId = zeroElementOrNull != null ? String.valueOf(zeroElementOrNull.getTheme_detail_id()) : null;

		String purchaseType;
		List list;
		if (select) {
			list = tz0.h(new String[]{"com.dalsaren.worldroid.yearlytrial", "com.dalsaren.worldroid.weeklydis"});
			purchaseType = isLiveWallpaper ? "livephoto" : "wall";
		} else {
			list = tz0.h(new String[]{"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"});
			purchaseType = isLiveWallpaper ? "livephoto_trial_sub" : "wall_trial_sub";
		}

		SubscribeRequest subscriptionRequest = new SubscribeRequest(false, purchaseType, list, detailId);
		// The route is "subscribe/" followed by the request's toString(), so the receiving
		// destination depends on that string form.
		c16.o(navController, "subscribe/" + subscriptionRequest, null, 6);
	}

	/**
	 * Nothing is logged when the current page has no item. The extra save event fires only for
	 * actionType "save", after the generic click event.
	 */
	public static final void trackWallpaperAction(pe6 pagerState, boolean isLiveWallpaper, String wallpaperUiRenewalLocation, String itemEventName, ey5 wallpapers, String actionType) {
		List value = (List) wallpapers.getValue();
		WallPaperResp.Content.Detail zeroElementOrNull = (WallPaperResp.Content.Detail) CollectionsKt.I(pagerState.k(), value);

		if (zeroElementOrNull != null) {
			AnalyticsHolder holder = AnalyticsEventLogger.holder;
			String liveLabel = "livephoto";
			AnalyticsEventLogger.logEvent("c000_walldetail_cli", actionType, isLiveWallpaper ? "livephoto" : "phone",
					zeroElementOrNull.getTheme_detail_id(), null, wallpaperUiRenewalLocation, null, null, null, 464);

			if (actionType.equals("save")) {
				AnalyticsEventLogger.logEvent("c000_material_savecli", !isLiveWallpaper ? "wall" : liveLabel,
						AnalyticsEventLogger.lockTypeLabel(zeroElementOrNull.getLockType()),
						zeroElementOrNull.getTheme_detail_id(), itemEventName, zeroElementOrNull.getThumbnail(),
						wallpaperUiRenewalLocation, null, null, 384);
			}
		}
	}

	/**
	 * Unlike the other composables here, every parameter field is ORed in without checking the
	 * incoming bits first. status is compared by its ordinal.
	 */
	public static final void WallpaperTopBar(ResourceStatus status, Function0 onBackPressed, Function0 onDownloadPressed, Function0 onExclaimPressed, g91 composer, int changed) {
		s60 badgeAlignment = jg5.Z;
		status.getClass();
		onBackPressed.getClass();
		onDownloadPressed.getClass();
		onExclaimPressed.getClass();
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(-1352832724);

		int dirty = changed | (composerImpl.e(status.ordinal()) ? 4 : 2) | (composerImpl.i(onBackPressed) ? 32 : 16)
				| (composerImpl.i(onDownloadPressed) ? 256 : 128) | (composerImpl.i(onExclaimPressed) ? 2048 : 1024);

		// 0x493 selects bit 0 plus the low bit of each of the four parameter fields. 1170 (0x492)
		// is the pattern where all four compared equal.
		if (composerImpl.Y(dirty & 1, (dirty & 0x493) != 1170)) {
			it5 rowModifier = d2a.a0(nw7.c);
			r60 verticalCenter = jg5.B0;
			yc7 rowPolicy = xc7.a(gr.a, verticalCenter, composerImpl, 48);
			int keyHash = Long.hashCode(composerImpl.T);
			ni6 localMap = composerImpl.m();
			it5 rowMaterialized = fp4.N(composerImpl, rowModifier);
			y81.k.getClass();
			ea1 nodeFactory = x81.b;

			composerImpl.m0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}

			bh setMeasurePolicy = x81.e;
			rv.b0(composerImpl, rowPolicy, setMeasurePolicy);
			bh setLocalMap = x81.d;
			rv.b0(composerImpl, localMap, setLocalMap);
			Integer integerTag = keyHash;
			bh setKeyHash = x81.f;
			rv.b0(composerImpl, integerTag, setKeyHash);
			j7 applyKeyHash = x81.g;
			rv.Z(composerImpl, applyKeyHash);
			bh setModifier = x81.c;
			rv.b0(composerImpl, rowMaterialized, setModifier);

			ft5 modifierCompanion = ft5.d;
			it5 backModifier = jk7.u(nw7.j(eo.J(modifierCompanion, 11.0F, 6.0F, 0.0F, 0.0F, 12), 39.0F, 46.0F), onBackPressed, 6);
			cx1.h(d2a.U(R.drawable.ic_wallpaper_back, composerImpl, 0), "back", backModifier, null, null, 0.0F, null, composerImpl, 56, 120);
			wv9.h(composerImpl, new vy4(1.0F, true));

			// The download icon sits inside its own box so a badge can be overlaid on it at
			// badgeAlignment. The box and the icon both take onDownloadPressed.
			it5 downloadBoxModifier = jk7.u(nw7.q(eo.J(modifierCompanion, 0.0F, 3.0F, 0.0F, 0.0F, 13), null, 3), onDownloadPressed, 6);
			qk5 boxPolicy = s90.c(jg5.X, false);
			int boxKeyHash = Long.hashCode(composerImpl.T);
			ni6 boxLocalMap = composerImpl.m();
			it5 boxMaterialized = fp4.N(composerImpl, downloadBoxModifier);
			composerImpl.m0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}
			rv.b0(composerImpl, boxPolicy, setMeasurePolicy);
			rv.b0(composerImpl, boxLocalMap, setLocalMap);
			ck0.q(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			rv.b0(composerImpl, boxMaterialized, setModifier);

			it5 downloadModifier = jk7.u(nw7.j(eo.J(modifierCompanion, 0.0F, 3.0F, 3.0F, 0.0F, 9), 39.0F, 46.0F), onDownloadPressed, 6);
			cx1.h(d2a.U(R.drawable.ic_wallpaper_download, composerImpl, 0), "download", downloadModifier, null, null, 0.0F, null, composerImpl, 56, 120);

			// Ordinal 1 overlays the VIP badge and ordinal 2 the ad badge, both at 19 in size.
			// Every other status draws no badge but still opens and closes a group so the group
			// structure matches across statuses.
			int ordinal = status.ordinal();
			fa0 boxScope = fa0.a;
			if (ordinal == 1) {
				composerImpl.i0(593881941);
				it5 badgeModifier = nw7.i(boxScope.a(modifierCompanion, badgeAlignment), 19.0F);
				cx1.h(d2a.U(R.drawable.ic_vip_badge, composerImpl, 0), null, badgeModifier, null, null, 0.0F, null, composerImpl, 56, 120);
				composerImpl.r(false);
			} else if (ordinal == 2) {
				composerImpl.i0(594263768);
				it5 badgeModifier = nw7.i(boxScope.a(modifierCompanion, badgeAlignment), 19.0F);
				cx1.h(d2a.U(R.drawable.ic_btn_ad, composerImpl, 0), null, badgeModifier, null, null, 0.0F, null, composerImpl, 56, 120);
				composerImpl.r(false);
			} else {
				composerImpl.i0(594592492);
				composerImpl.r(false);
			}

			// This first close ends the download box and the second ends the row. Removing either
			// unbalances the nesting.
			composerImpl.r(true);
			wv9.h(composerImpl, nw7.m(modifierCompanion, 2.0F));
			it5 tipsModifier = jk7.u(nw7.j(eo.J(modifierCompanion, 0.0F, 6.0F, 11.0F, 0.0F, 9), 39.0F, 46.0F), onExclaimPressed, 6);
			cx1.h(d2a.U(R.drawable.ic_wallpaper_exclaim, composerImpl, 0), "tips", tipsModifier, null, null, 0.0F, null, composerImpl, 56, 120);
			composerImpl.r(true);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			// The lambda captures the original changed value, not dirty, so the next call
			// recomputes the flags from scratch.
			scope.d = new TopBarLambda(status, onBackPressed, onDownloadPressed, onExclaimPressed, changed);
		}
	}

	public static final void RewardAdDialog(Function0 onDismiss, g91 composer, int changed) {
		onDismiss.getClass();
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(-1617920278);

		int dirty;
		// The argument is compared only when the caller left its field at 0; otherwise the
		// caller's bits are trusted as given.
		if ((changed & 6) == 0) {
			dirty = (composerImpl.i(onDismiss) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		// One parameter, so the mask is bit 0 plus bit 1. 2 means onDismiss compared equal.
		if (composerImpl.Y(dirty & 1, (dirty & 3) != 2)) {
			w92 properties = new w92(3);
			// (dirty & 0xe) == 4 means onDismiss was flagged as changed; the click lambda is then
			// rebuilt so it never calls a stale onDismiss.
			int invalid = (dirty & 0xe) == 4 ? 1 : 0;

			Object onClick = composerImpl.T();
			if (invalid != 0 || onClick == f91.a) {
				onClick = new DismissLambda(7, onDismiss);
				composerImpl.s0(onClick);
			}

			mo.i((Function0) onClick, properties, pu9.W(1058561345, new ComposableContentLambda(1, onDismiss), composerImpl), composerImpl, 432);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new RewardAdDialogLambda(onDismiss, changed, 4);
		}
	}

	public static final void WallpaperPager(boolean isLiveWallpaper, it5 fillMaxSize, Function0 onPhoneTabClick, Function1 onPadScroll, g91 composer, int changed) {
		onPhoneTabClick.getClass();
		onPadScroll.getClass();
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(-2087024370);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.h(isLiveWallpaper) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.g(fillMaxSize) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.i(onPhoneTabClick) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.i(onPadScroll) ? 2048 : 1024;
		}

		// Same four-parameter test as WallpaperTopBar: 0x493 against 1170.
		if (composerImpl.Y(dirty & 1, (dirty & 0x493) != 1170)) {
			yz8 enterSpec = wb4.Q(300, 6, null);
			// Enter and exit each cache their own ComposeLambda4(9) in separate slots, so the two
			// reads must stay in this order.
			Object enterOffset = composerImpl.T();
			n89 empty = f91.a;
			if (enterOffset == empty) {
				enterOffset = new ComposeLambda4(9);
				composerImpl.s0(enterOffset);
			}
			wz2 enterTransition = rz2.c(enterSpec, (Function1) enterOffset);

			yz8 exitSpec = wb4.Q(300, 6, null);
			Object exitOffset = composerImpl.T();
			if (exitOffset == empty) {
				exitOffset = new ComposeLambda4(9);
				composerImpl.s0(exitOffset);
			}

			// Only isLiveWallpaper's field (dirty & 0xe) is forwarded. 0x30000 fills another field
			// of the callee's flags with a constant.
			gc0.e(isLiveWallpaper, null, enterTransition, rz2.d(exitSpec, (Function1) exitOffset), null,
					pu9.W(1014060518, new PreviewContentLambda(onPhoneTabClick, fillMaxSize, onPadScroll, 1), composerImpl),
					composerImpl, dirty & 0xe | 0x30000, 18);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new WallpaperPagerLambda(isLiveWallpaper, fillMaxSize, onPhoneTabClick, onPadScroll, changed);
		}
	}

	public static final void WallpaperContent(c16 navController, it5 modifier, String from, String wallpaperUiRenewalLocation, boolean canGuide, EntryType entryType, String deepLink, g91 composer, int changed) {
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(1360239786);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.i(navController) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.g(modifier) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.g(from) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.g(wallpaperUiRenewalLocation) ? 2048 : 1024;
		}

		if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.h(canGuide) ? 16384 : 8192;
		}

		if ((0x30000 & changed) == 0) {
			dirty |= composerImpl.e(entryType.ordinal()) ? 131072 : 65536;
		}

		if ((0x180000 & changed) == 0) {
			dirty |= composerImpl.g(deepLink) ? 1048576 : 524288;
		}

		// Seven parameters: 0x92493 is bit 0 plus the low bit of each field, and 599186 (0x92492)
		// is the all-equal pattern.
		if (composerImpl.Y(dirty & 1, (dirty & 0x92493) != 599186)) {
			Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);

			Object scopeValue = composerImpl.T();
			n89 empty = f91.a;
			if (scopeValue == empty) {
				scopeValue = my9.w(kotlin.coroutines.g.d, composerImpl);
				composerImpl.s0(scopeValue);
			}

			ho1 coroutineScope = (ho1) scopeValue;
			composerImpl.j0(1890788296);

			ee9 owner = ja5.a(composerImpl);
			if (owner == null) {
				// The ViewModel cannot be resolved without a store owner, so the body stops here.
				kx.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return;
			}

			g04 factory = qzb.q(owner, composerImpl);
			composerImpl.j0(1729797275);

			zo1 extras = owner instanceof cz3 ? ((cz3) owner).e() : yo1.b;

			vd9 created = bs9.X(WallpaperViewModel2.class, owner, factory, extras, composerImpl);
			composerImpl.r(false);
			composerImpl.r(false);
			WallpaperViewModel2 wallpaperViewModel2 = (WallpaperViewModel2) created;

			ey5 wallpapers = jk7.q(wallpaperViewModel2.wallpapers, composerImpl, 0);
			o48 currentIndex = jk7.q(wallpaperViewModel2.currentIndex, composerImpl, 0);
			ey5 uiState = jk7.q(wallpaperViewModel2.uiState, composerImpl, 0);
			o48 searchLoading = jk7.q(wallpaperViewModel2.isSearchLoading, composerImpl, 0);

			Object loadingValue = composerImpl.T();
			if (loadingValue == empty) {
				loadingValue = uu8.e0(Boolean.FALSE);
				composerImpl.s0(loadingValue);
			}

			ey5 isLoading = (ey5) loadingValue;
			// Only ENTER_SEARCH counts as search. Search entries drop actionId so later analytics
			// calls get null instead of from.
			boolean isSearch = entryType == EntryType.ENTER_SEARCH;

			EntryType convertedType = IntConverter.convert(entryType);
			String actionId = from;
			if (isSearch) {
				actionId = null;
			}

			// Ordinal 3 maps to "widget_tab", ordinal 6 to "search", and every other ordinal to
			// "wall_tab". Reordering EntryType changes these labels.
			int entryOrdinal = entryType.ordinal();
			String source;
			if (entryOrdinal != 3) {
				if (entryOrdinal != 6) {
					source = "wall_tab";
				} else {
					source = "search";
				}
			} else {
				source = "widget_tab";
			}

			Unit unit = Unit.a;
			boolean viewModelChanged = composerImpl.i(wallpaperViewModel2);
			// canGuide lives in bits 13-15, so 16384 (0x4000) means canGuide was flagged as
			// changed. The same test is reused for every cached lambda below.
			int canGuideBits = dirty & 0xe000;
			// Rebuild the load job when the ViewModel, wallpaperUiRenewalLocation (0x1c00 ==
			// 2048), from (0x380 == 256), canGuide or deepLink (0x380000 == 1048576) changed.
			boolean loadJobInvalid = (dirty & 0x1c00) == 2048 | (viewModelChanged | (dirty & 0x380) == 256)
					| canGuideBits == 16384 | (dirty & 0x380000) == 1048576;

			Object loadJob = composerImpl.T();
			if (loadJobInvalid || loadJob == empty) {
				WallpaperDetailLoadJob job = new WallpaperDetailLoadJob(wallpaperViewModel2, from, wallpaperUiRenewalLocation, canGuide, deepLink, null);
				composerImpl.s0(job);
				loadJob = job;
			}

			my9.l(composerImpl, unit, (Function2) loadJob);

			// While a search is still loading, only the nav effect and a full-size box are
			// emitted. The restart lambda is installed before the early return because the common
			// tail at the end is not reached.
			if (isSearch && (Boolean) searchLoading.getValue()) {
				composerImpl.i0(-111682037);

				boolean navChanged = composerImpl.i(navController);
				Object navEffect = composerImpl.T();
				if (navChanged || navEffect == empty) {
					navEffect = new NavControllerEffect(navController, null, 1);
					composerImpl.s0(navEffect);
				}

				my9.l(composerImpl, navController, (Function2) navEffect);
				s90.a(nw7.c, composerImpl, 6);

				composerImpl.r(false);
				i07 scope = composerImpl.w();
				if (scope != null) {
					// The trailing 3, 1, 2 and 0 on the four WallpaperContentLambda instances tell
					// apart the exit paths they were installed from.
					scope.d = new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 3);
					return;
				}
				return;
			}

			composerImpl.i0(-111485032);
			composerImpl.r(false);

			// An empty search result shows an empty box and returns before the spinner, launcher
			// and warmup effect are set up.
			if (isSearch && ((List) wallpapers.getValue()).isEmpty()) {
				composerImpl.i0(-111432642);
				s90.a(nw7.c, composerImpl, 6);
				composerImpl.r(false);

				i07 scope = composerImpl.w();
				if (scope != null) {
					scope.d = new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 1);
					return;
				}
				return;
			}

			composerImpl.i0(-111376904);
			composerImpl.r(false);
			// Example: entryType's field at bits 16-18 shifted right by 12 lands in bits 4-6, and
			// wallpaperUiRenewalLocation's field at bits 10-12 shifted right by 3 lands in bits
			// 7-9. These are the callee's second and third parameter fields; the first argument is
			// the constant false with no bits.
			SpinnerSection.render(false, entryType, wallpaperUiRenewalLocation, composerImpl, dirty >> 12 & 0x70 | dirty >> 3 & 0x380);

			o7 contract = new o7(4);
			boolean launcherInvalid = composerImpl.i(wallpaperViewModel2) | composerImpl.i(context);

			Object onResult = composerImpl.T();
			if (launcherInvalid || onResult == empty) {
				onResult = new SwitchLambda2(17, wallpaperViewModel2, context);
				composerImpl.s0(onResult);
			}

			// The launcher and warmup effect are registered before the non-search empty check, so
			// the warmup effect runs even when the list is empty.
			xg5 launcher = qzb.F(contract, (Function1) onResult, composerImpl);
			boolean warmupInvalid = composerImpl.i(wallpaperViewModel2);

			Object warmup = composerImpl.T();
			if (warmupInvalid || warmup == empty) {
				warmup = new WidgetWarmupLambda(wallpaperViewModel2, isLoading, null, 24);
				composerImpl.s0(warmup);
			}

			my9.l(composerImpl, unit, (Function2) warmup);

			// Any empty list, search or not, stops here with a placeholder box, so the pager never
			// gets zero pages.
			if (((List) wallpapers.getValue()).isEmpty()) {
				composerImpl.i0(-110175220);
				s90.a(nw7.c, composerImpl, 6);
				composerImpl.r(false);

				i07 scope = composerImpl.w();
				if (scope != null) {
					scope.d = new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 2);
					return;
				}
				return;
			}

			composerImpl.i0(-110071432);
			composerImpl.r(false);

			// initialPage is read only when the pager state is first created; later changes to
			// currentIndex are not applied through this argument.
			int initialPage = ((Number) currentIndex.getValue()).intValue();
			boolean changedWallpapers = composerImpl.g(wallpapers);
			Object pageCount = composerImpl.T();
			if (changedWallpapers || pageCount == empty) {
				// The page count lambda is rebuilt whenever the wallpapers state object changes.
				pageCount = new ListSection(4, wallpapers);
				composerImpl.s0(pageCount);
			}

			y02 pagerState = re6.b(initialPage, 0, 2, composerImpl, (Function0) pageCount);

			boolean pageEffectInvalid = composerImpl.g(pagerState) | composerImpl.i(wallpaperViewModel2) | composerImpl.g(wallpapers)
					| canGuideBits == 16384 | composerImpl.g(actionId) | composerImpl.g(source);
			Object pageEffect = composerImpl.T();
			if (pageEffectInvalid || pageEffect == empty) {
				pageEffect = new PagerPageEffect(pagerState, wallpaperViewModel2, wallpapers, canGuide, actionId, source, null);
				composerImpl.s0(pageEffect);
			}
			my9.l(composerImpl, pagerState, (Function2) pageEffect);

			// One map per composition, stored once and never rebuilt. The page content, download,
			// apply and preview lambdas all receive this same map.
			Object mapValue = composerImpl.T();
			if (mapValue == empty) {
				mapValue = new ConcurrentHashMap<>();
				composerImpl.s0(mapValue);
			}

			ConcurrentHashMap map = (ConcurrentHashMap) mapValue;

			ka3 fillMaxSize = nw7.c;
			qk5 boxPolicy = s90.c(jg5.X, false);
			int keyHash = Long.hashCode(composerImpl.T);
			ni6 localMap = composerImpl.m();
			it5 boxModifier = fp4.N(composerImpl, fillMaxSize);
			y81.k.getClass();
			ea1 nodeFactory = x81.b;
			composerImpl.m0();

			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}

			rv.b0(composerImpl, boxPolicy, x81.e);
			rv.b0(composerImpl, localMap, x81.d);
			rv.b0(composerImpl, keyHash, x81.f);
			rv.Z(composerImpl, x81.g);
			rv.b0(composerImpl, boxModifier, x81.c);

			// dirty & 0x70 forwards modifier's field unchanged.
			m89.d(0.0F, 1, dirty & 0x70 | 0x6000, 16364, null, null,
					pu9.W(309519153, new WallpaperPageContent(canGuide, map, wallpapers), composerImpl), composerImpl, null,
					null, modifier, null, null, pagerState, null, null, false);

			ResourceStatus resourceStatus = ((WallpaperUiState) uiState.getValue()).resourceStatus;
			boolean backChanged = composerImpl.g(wallpapers) | composerImpl.g(pagerState) | canGuideBits == 16384
					| composerImpl.g(actionId) | composerImpl.g(source);
			// A null convertedType is compared as -1 so the change check still has an int to
			// compare.
			int noOrdinal = -1;
			boolean backInvalid = backChanged | composerImpl.e(convertedType == null ? -1 : convertedType.ordinal())
					| composerImpl.i(wallpaperViewModel2) | composerImpl.h(isSearch) | composerImpl.i(navController);
			Object backValue = composerImpl.T();
			if (backInvalid || backValue == empty) {
				// The top-bar back button uses variant 1 of NavigateBackLambda; the system back
				// handler below uses variant 0 with the same captures.
				backValue = new NavigateBackLambda(pagerState, canGuide, actionId, source, wallpapers, convertedType, wallpaperViewModel2, isSearch, navController, 1);
				composerImpl.s0(backValue);
			}
			Function0 onBack = (Function0) backValue;

			// The download lambda captures the most state of any callback. Any new capture must
			// also be added to this check, or the cached lambda keeps the old value.
			boolean downloadInvalid = composerImpl.g(wallpapers) | composerImpl.g(pagerState) | canGuideBits == 16384
					| composerImpl.g(actionId) | composerImpl.g(source) | composerImpl.g(uiState) | composerImpl.i(navController)
					| composerImpl.i(wallpaperViewModel2) | composerImpl.i(map) | composerImpl.i(coroutineScope) | composerImpl.i(context);
			Object downloadValue = composerImpl.T();
			if (downloadInvalid || downloadValue == empty) {
				downloadValue = new DownloadClickLambda(map, pagerState, canGuide, actionId, source, wallpapers, uiState, navController,
						isLoading, wallpaperViewModel2, coroutineScope, context);
				composerImpl.s0(downloadValue);
			}
			Function0 onDownload = (Function0) downloadValue;

			boolean tipsInvalid = composerImpl.i(wallpaperViewModel2);
			Object tipsValue = composerImpl.T();
			if (tipsInvalid || tipsValue == empty) {
				tipsValue = new ViewModelActionLambda(wallpaperViewModel2, 2);
				composerImpl.s0(tipsValue);
			}

			WallpaperTopBar(resourceStatus, onBack, onDownload, (Function0) tipsValue, composerImpl, 0);

			s60 bottomCenter = jg5.z0;
			fa0 boxScope = fa0.a;
			ft5 modifierCompanion = ft5.d;
			it5 barModifier = d2a.N(boxScope.a(modifierCompanion, bottomCenter));
			ResourceStatus barStatus = ((WallpaperUiState) uiState.getValue()).resourceStatus;

			boolean applyInvalid = canGuideBits == 16384 | (composerImpl.g(wallpapers) | composerImpl.g(pagerState))
					| composerImpl.g(actionId) | composerImpl.g(source) | composerImpl.i(map) | composerImpl.i(coroutineScope)
					| composerImpl.i(wallpaperViewModel2) | composerImpl.i(context) | composerImpl.i(launcher);
			Object applyValue = composerImpl.T();
			if (applyInvalid || applyValue == empty) {
				applyValue = new ApplyWallpaperLambda(map, pagerState, canGuide, actionId, source, wallpapers, coroutineScope,
						wallpaperViewModel2, isLoading, context, launcher);
				composerImpl.s0(applyValue);
			}
			Function0 onApply = (Function0) applyValue;

			boolean sheetInvalid = composerImpl.g(pagerState) | composerImpl.g(wallpapers) | canGuideBits == 16384 | composerImpl.i(navController);
			Object sheetValue = composerImpl.T();
			if (sheetInvalid || sheetValue == empty) {
				WallpaperSheetLambda sheetLambda = new WallpaperSheetLambda(pagerState, canGuide, navController, wallpapers, 4);
				composerImpl.s0(sheetLambda);
				sheetValue = sheetLambda;
			}
			Function1 onSubscribe = (Function1) sheetValue;

			boolean rewardInvalid = canGuideBits == 16384 | composerImpl.g(wallpapers) | composerImpl.g(pagerState) | composerImpl.i(wallpaperViewModel2);
			Object rewardValue = composerImpl.T();
			if (rewardInvalid || rewardValue == empty) {
				RewardAdClickLambda rewardLambda = new RewardAdClickLambda(1, isLoading, pagerState, wallpapers, wallpaperViewModel2, canGuide);
				composerImpl.s0(rewardLambda);
				rewardValue = rewardLambda;
			}

			SetWallpaperBar.Content(barModifier, barStatus, R.string.set_wallpaper, R.string.set_wallpaper, onApply, onSubscribe,
					(Function0) rewardValue, composerImpl, 0);

			// The guide overlay is shown only while isLoadingServer is true; its callback is
			// variant 5 of ViewModelActionLambda.
			if (((WallpaperUiState) uiState.getValue()).isLoadingServer) {
				composerImpl.i0(-946622666);

				boolean guideInvalid = composerImpl.i(wallpaperViewModel2);
				Object guideValue = composerImpl.T();
				if (guideInvalid || guideValue == empty) {
					guideValue = new ViewModelActionLambda(wallpaperViewModel2, 5);
					composerImpl.s0(guideValue);
				}

				logView((Function0) guideValue, composerImpl, 0);
				composerImpl.r(false);
			} else {
				composerImpl.i0(-946534254);
				composerImpl.r(false);
			}

			if (((WallpaperUiState) uiState.getValue()).isShowRewardAd) {
				composerImpl.i0(-946490792);

				boolean dialogInvalid = composerImpl.i(wallpaperViewModel2);
				Object dialogValue = composerImpl.T();
				if (dialogInvalid || dialogValue == empty) {
					dialogValue = new ViewModelActionLambda(wallpaperViewModel2, 6);
					composerImpl.s0(dialogValue);
				}

				// The reward dialog exists only while isShowRewardAd is set; dismissing it goes
				// through variant 6.
				RewardAdDialog((Function0) dialogValue, composerImpl, 0);
				composerImpl.r(false);
			} else {
				composerImpl.i0(-946404302);
				composerImpl.r(false);
			}

			boolean isPreviewVisible = ((WallpaperUiState) uiState.getValue()).isPreviewVisible;
			it5 previewModifier = boxScope.a(modifierCompanion, bottomCenter);

			boolean hideInvalid = composerImpl.i(wallpaperViewModel2);
			Object hideValue = composerImpl.T();
			if (hideInvalid || hideValue == empty) {
				hideValue = new ViewModelActionLambda(wallpaperViewModel2, 0);
				composerImpl.s0(hideValue);
			}
			Function0 onPreviewHide = (Function0) hideValue;

			boolean previewInvalid = composerImpl.i(wallpaperViewModel2) | composerImpl.i(map) | composerImpl.g(pagerState)
					| composerImpl.i(coroutineScope) | composerImpl.i(context);
			Object previewValue = composerImpl.T();
			if (previewInvalid || previewValue == empty) {
				previewValue = new PreviewPageLambda(wallpaperViewModel2, map, pagerState, coroutineScope, isLoading, context);
				composerImpl.s0(previewValue);
			}

			WallpaperPager(isPreviewVisible, previewModifier, onPreviewHide, (Function1) previewValue, composerImpl, 0);

			context.getClass();
			// The hosting context must be an Activity, or this cast throws ClassCastException.
			Activity activity = (Activity) context;
			boolean isFullscreenPreviewVisible = ((WallpaperUiState) uiState.getValue()).isFullscreenPreviewVisible;

			boolean exitInvalid = composerImpl.i(wallpaperViewModel2);
			Object exitValue = composerImpl.T();
			if (exitInvalid || exitValue == empty) {
				exitValue = new ViewModelActionLambda(wallpaperViewModel2, 1);
				composerImpl.s0(exitValue);
			}

			mo.l(activity, isFullscreenPreviewVisible, (Function0) exitValue, null, null, composerImpl, 0, 24);

			// A single loading dialog reflects isLoading, which trackJiliClick, download, apply,
			// warmup and preview all write.
			LoadingDialog.Content((Boolean) isLoading.getValue(), composerImpl, 0);
			// This closes the full-size box opened above, so the back handler sits outside it.
			composerImpl.r(true);

			boolean backHandlerInvalid = composerImpl.g(wallpapers) | composerImpl.g(pagerState) | canGuideBits == 16384
					| composerImpl.g(actionId) | composerImpl.g(source)
					| composerImpl.e(convertedType != null ? convertedType.ordinal() : noOrdinal)
					| composerImpl.i(wallpaperViewModel2) | composerImpl.h(isSearch) | composerImpl.i(navController);
			Object backHandlerValue = composerImpl.T();
			if (backHandlerInvalid || backHandlerValue == empty) {
				NavigateBackLambda backLambda = new NavigateBackLambda(pagerState, canGuide, actionId, source, wallpapers, convertedType,
						wallpaperViewModel2, isSearch, navController, 0);
				composerImpl.s0(backLambda);
				backHandlerValue = backLambda;
			}

			heb.a(false, (Function0) backHandlerValue, composerImpl, 0, 1);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 0);
		}
	}

	/**
	 * Shows a looping guide animation with a swipe hint. The effect that reports the guide as
	 * shown is rebuilt only when onGuideShown is flagged as changed.
	 */
	public static final void logView(Function0 onGuideShown, g91 composer, int changed) {
		onGuideShown.getClass();
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(1815422918);

		// The field is ORed in without checking the incoming bits first, unlike RewardAdDialog.
		int dirty = (composerImpl.i(onGuideShown) ? 4 : 2) | changed;
		if (composerImpl.Y(dirty & 1, (dirty & 3) != 2)) {
			Unit unit = Unit.a;
			int invalid = (dirty & 0xe) == 4 ? 1 : 0;

			Object effect = composerImpl.T();
			if (invalid != 0 || effect == f91.a) {
				effect = new GuideEffect(onGuideShown, null, 12);
				composerImpl.s0(effect);
			}

			my9.l(composerImpl, unit, (Function2) effect);

			ka3 fillMaxSize = nw7.c;
			qk5 rootPolicy = s90.c(jg5.w0, false);
			int keyHash = Long.hashCode(composerImpl.T);
			ni6 localMap = composerImpl.m();
			it5 rootModifier = fp4.N(composerImpl, fillMaxSize);
			y81.k.getClass();
			ea1 nodeFactory = x81.b;

			composerImpl.m0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}

			bh setMeasurePolicy = x81.e;
			rv.b0(composerImpl, rootPolicy, setMeasurePolicy);
			bh setLocalMap = x81.d;
			rv.b0(composerImpl, localMap, setLocalMap);
			Integer integerTag = keyHash;
			bh setKeyHash = x81.f;
			rv.b0(composerImpl, integerTag, setKeyHash);
			j7 applyKeyHash = x81.g;
			rv.Z(composerImpl, applyKeyHash);
			bh setModifier = x81.c;
			rv.b0(composerImpl, rootModifier, setModifier);

			ft5 modifierCompanion = ft5.d;
			it5 animationSize = nw7.j(modifierCompanion, 190.0F, 210.0F);
			qk5 animationPolicy = s90.c(jg5.X, false);
			int animationKeyHash = Long.hashCode(composerImpl.T);
			ni6 animationLocalMap = composerImpl.m();
			it5 animationModifier = fp4.N(composerImpl, animationSize);
			composerImpl.m0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}
			rv.b0(composerImpl, animationPolicy, setMeasurePolicy);
			rv.b0(composerImpl, animationLocalMap, setLocalMap);
			ck0.q(animationKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			rv.b0(composerImpl, animationModifier, setModifier);

			uu8.h((wd5) xd.S(new fe5("lottie/wallpaper/wallpaper_guide.json"), null, composerImpl, 6, 62).getValue(), fillMaxSize,
					Integer.MAX_VALUE, null, composerImpl, 1572912, 0, 4194236);

			z01 columnPolicy = x01.a(gr.c, jg5.E0, composerImpl, 0);
			int columnKeyHash = Long.hashCode(composerImpl.T);
			ni6 columnLocalMap = composerImpl.m();
			it5 columnModifier = fp4.N(composerImpl, fillMaxSize);
			composerImpl.m0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.v0();
			}
			rv.b0(composerImpl, columnPolicy, setMeasurePolicy);
			rv.b0(composerImpl, columnLocalMap, setLocalMap);
			ck0.q(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			rv.b0(composerImpl, columnModifier, setModifier);

			wv9.h(composerImpl, new vy4(1.0F, true));
			it5 textModifier = eo.F(nw7.c(modifierCompanion, 1.0F), 18.0F);
			wk8 style = wk8.a(((x39) composerImpl.k(a49.a)).k, ((m01) composerImpl.k(o01.a)).a, 0L, null, null, null, 0L, null, 0L, null, null,
					16777214);
			vj8.b(mo.T(R.string.swipe_to_view_more, composerImpl), textModifier, 0L, 0L, null, null, 0L, null, new jg8(3), 0L, 0, false, 0,
					0, style, composerImpl, 48, 0, 130044);
			// The three closes match the column, the animation box and the root box, in that
			// order.
			rm1.u(composerImpl, true, true, true);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new ComposableContentLambda(onGuideShown, changed, 10);
		}
	}

	/**
	 * The preview job is rebuilt when tabIndex ((dirty & 0xe) == 4), cache, wallpaperDetail or
	 * isLiveWallpaper ((dirty & 0x380) == 256) changes.
	 */
	public static final void WallpaperPreview(int tabIndex, WallPaperResp.Content.Detail wallpaperDetail, boolean isLiveWallpaper, ConcurrentHashMap cache, g91 composer, int changed) {
		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(1713510756);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.e(tabIndex) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.i(wallpaperDetail) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.h(isLiveWallpaper) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.i(cache) ? 2048 : 1024;
		}

		if (composerImpl.Y(dirty & 1, (dirty & 0x493) != 1170)) {
			Object stateValue = composerImpl.T();
			n89 empty = f91.a;
			zf6 loadState = (zf6) (stateValue == empty ? ck0.f(0, composerImpl) : stateValue);

			Object uriValue = composerImpl.T();
			if (uriValue == empty) {
				uriValue = uu8.e0(null);
				composerImpl.s0(uriValue);
			}

			// Starts as null; the load job fills it with the uri to display.
			ey5 videoStatePreview = (ey5) uriValue;
			Unit unit = Unit.a;
			boolean invalid = (dirty & 0xe) == 4 | composerImpl.i(cache) | composerImpl.i(wallpaperDetail) | (dirty & 0x380) == 256;

			Object liveWallpaperInfo = composerImpl.T();
			if (invalid || liveWallpaperInfo == empty) {
				liveWallpaperInfo = new PreviewLoadJob(cache, tabIndex, wallpaperDetail, videoStatePreview, loadState, isLiveWallpaper, null);
				composerImpl.s0(liveWallpaperInfo);
			}

			my9.l(composerImpl, unit, (Function2) liveWallpaperInfo);

			int loadStep = loadState.h();
			// Steps 0 and 1 show the placeholder; any later step shows the loaded uri.
			if (loadStep != 0 && loadStep != 1) {
				composerImpl.i0(1514437157);

				Uri videoUri = (Uri) videoStatePreview.getValue();
				// A finished step with no uri draws nothing but still keeps the group balanced.
				if (videoUri == null) {
					composerImpl.i0(1514437156);
					composerImpl.r(false);
				} else {
					composerImpl.i0(1514437157);

					String uriString = videoUri.toString();
					uriString.getClass();

					// Videos are played, anything else is shown as an image
					if (kotlin.text.c.h(uriString, ".mp4", false)) {
						composerImpl.i0(-1248286660);
						// The thumbnail is passed in along with the video uri.
						cx1.d(nw7.c, videoUri, false, 0.0F, wallpaperDetail.getThumbnail(), null, composerImpl, 6, 44);
						composerImpl.r(false);
					} else {
						composerImpl.i0(-1248025299);
						cx1.h(wb4.J(0, 62, composerImpl, videoUri), "Wallpaper Image", nw7.c, null, af1.a, 0.0F, null, composerImpl, 25008,
								104);
						composerImpl.r(false);
					}

					composerImpl.r(false);
				}

				composerImpl.r(false);
			} else {
				// Placeholder while loading
				composerImpl.i0(1514073403);
				cx1.h(d2a.U(R.drawable.ic_chum_history_img_placeholder_big, composerImpl, 0), "placeholder", nw7.c, null, af1.b,
						0.0F, null, composerImpl, 25016, 104);
				composerImpl.r(false);
			}
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new WallpaperPreviewLambda(tabIndex, wallpaperDetail, isLiveWallpaper, cache, changed);
		}
	}

	/**
	 * Thin wrapper that fixes the modifier to nw7.c and lets deepLink fall back to null.
	 */
	public static final void SwipeGuide(c16 navController, String from, String wallpaperUiRenewalLocation, boolean canGuide, EntryType entryType, String deepLink, g91 composer, int changed, int defaults) {
		navController.getClass();

		fp3 composerImpl = (fp3) composer;
		composerImpl.k0(-1511321637);

		int dirty = (composerImpl.i(navController) ? 4 : 2) | changed;
		dirty = ((changed & 0x30) == 0 ? dirty | (composerImpl.g(from) ? 32 : 16) : dirty)
				| (composerImpl.g(wallpaperUiRenewalLocation) ? 256 : 128) | (composerImpl.h(canGuide) ? 2048 : 1024);

		if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.e(entryType.ordinal()) ? 16384 : 8192;
		}

		// Bit 5 of defaults is deepLink's default flag, since deepLink is the sixth parameter
		// (index 5).
		int deepLinkDefault = defaults & 0x20;
		String link;
		if (deepLinkDefault != 0) {
			// 0x30000 fills deepLink's field (bits 16-18) with a constant so the argument is not
			// compared.
			dirty = dirty | 0x30000;
			link = deepLink;
		} else {
			link = deepLink;
			dirty = dirty | (composerImpl.g(deepLink) ? 131072 : 65536);
		}

		// Six parameters: 0x12493 against 74898 (0x12492).
		if (composerImpl.Y(dirty & 1, (0x12493 & dirty) != 74898)) {
			if (deepLinkDefault != 0) {
				// The default is applied only on the composing path; a skipped call keeps the
				// passed deepLink for the restart lambda.
				link = null;
			}

			ka3 fillMaxSize = nw7.c;
			int shifted = dirty << 3;
			// WallpaperContent has modifier as its second parameter, so every field after
			// navController moves up 3 bits. Example: from at bits 4-6 becomes bits 7-9 (0x380).
			// 0x30 writes a constant into the modifier field because nw7.c is always passed.
			WallpaperContent(navController, fillMaxSize, from, wallpaperUiRenewalLocation, canGuide, entryType, link, composerImpl,
					dirty & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000);
		} else {
			composerImpl.b0();
		}

		i07 scope = composerImpl.w();
		if (scope != null) {
			scope.d = new SwipeGuideLambda(navController, from, wallpaperUiRenewalLocation, canGuide, entryType, link, changed, defaults);
		}
	}
}
