/*
 * Defines one App Inventor screen whose setup runs in two phases: run records global variables,
 * screen properties, event handlers and five components, and $define then builds them. When the
 * runtime's this-is-the-repl flag is set, run applies each item to the live form environment at
 * once. Otherwise it queues them in cons lists that $define reverses back into declaration order;
 * it then constructs the components, evaluates the global thunks, forces the deferred property
 * promise, runs each component's property thunk and calls Initialize on each component. Incoming
 * events reach dispatchEvent or dispatchGenericEvent, which find a handler procedure by name in
 * the form environment and route permission failures and other errors to processException. The
 * side menu handler maps item titles to opening another screen or closing the application.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Decoration;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.MakeroidSideMenuLayout;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Mixes two kinds of state. Static ModuleMethods and symbols are shared by every instance. The
 * per-instance environments, pending lists and component fields are filled in by run and consumed
 * by $define.
 */
@SuppressWarnings("unchecked")
public class about extends Form implements Runnable {
  /**
   * Holds the current screen instance. run assigns null to this static field through the instance,
   * and $define sets it to this only after run has finished. Code reading it during run therefore
   * sees null.
   */
  public static about about;

  /**
   * Static procedure handles that the constructor assigns. Each construction replaces them, so all
   * instances share the handles from the newest constructor call. A null value means no instance
   * has been constructed yet.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod pDecInitRepl = null;
  static ModuleMethod pDecInit = null;
  static ModuleMethod pDecProc = null;
  static ModuleMethod pCloseScreenInitRepl = null;
  static ModuleMethod pCloseScreenInit = null;
  static ModuleMethod pCloseScreenProc = null;
  static ModuleMethod pBuatInitRepl = null;
  static ModuleMethod pBuatInit = null;
  static ModuleMethod pBuatProc = null;
  static ModuleMethod sidebarTitleInit = null;
  static ModuleMethod alfaInit = null;
  static ModuleMethod sidebarInitRepl = null;
  static ModuleMethod sidebarRangeProc = null;
  static ModuleMethod sidebarInit = null;
  static ModuleMethod sidebarAddItemProc = null;
  static ModuleMethod imageSideRangeProc = null;
  static ModuleMethod imageSideInit = null;
  static ModuleMethod formAfterCreationThunk = null;
  static ModuleMethod webViewerInit = null;
  static ModuleMethod webViewerInit2 = null;
  static ModuleMethod bannerInit = null;
  static ModuleMethod bannerInit2 = null;
  static ModuleMethod sideMenuInit = null;
  static ModuleMethod sideMenuInit2 = null;
  static ModuleMethod interstitialInit = null;
  static ModuleMethod interstitialInit2 = null;

  /**
   * Each symbol below is created and then passed through readResolve, which returns the interned
   * instance. One name therefore maps to one shared symbol object, and environment lookups and
   * identity checks elsewhere can match symbols built from the same string.
   */
  static final SimpleSymbol listSymbol;
  static final SimpleSymbol anySymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvSymbol;
  static final SimpleSymbol isBoundInFormEnvSymbol;
  static final SimpleSymbol lookupInFormEnvSymbol;
  static final SimpleSymbol addToFormEnvSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final FString decorationClassName;
  static final SimpleSymbol decoration1Symbol;
  static final FString decorationClassName2;
  static final FString adMobInterstitialClassName;
  static final SimpleSymbol adUnitIdSymbol;
  static final FString adMobInterstitialClassName2;
  static final SimpleSymbol onMenuItemClickSymbol;
  static final SimpleSymbol sideMenuOnMenuItemClickSymbol;
  /**
   * Argument type lists with source positions, (any any), that callYailPrimitive receives for the
   * three "=" comparisons in the menu click handler. The positions only serve error reporting for
   * those calls.
   */
  static final PairWithPosition keluarCompareLoc;
  static final PairWithPosition pengaturanCompareLoc;
  static final PairWithPosition utamaCompareLoc;
  static final SimpleSymbol titleParamSymbol;
  static final FString makeroidClassName2;
  static final SimpleSymbol headerBackgroundImageSymbol;
  static final IntNum sideMenuBackgroundColor;
  static final FString makeroidClassName;
  static final FString admobBannerClassName2;
  static final SimpleSymbol adUnitIdSymbol2;
  static final FString admobBannerClassName;
  static final FString webViewerClassName;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol useExternalBrowserSymbol;
  static final SimpleSymbol homeUrlSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final FString webViewerClassName2;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol aboutBackPressedSymbol;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol aboutInitializeSymbol;
  static final SimpleSymbol showInterstitialAdSymbol;
  static final SimpleSymbol adMobInterstitial1Symbol;
  static final SimpleSymbol loadAdSymbol;
  static final SimpleSymbol adMobBanner1Symbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol receiveSharedTextSymbol;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol primaryColorDarkSymbol;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol appIdSymbol;
  static final PairWithPosition imageSideListLoc2;
  static final PairWithPosition imageSideListLoc;
  static final PairWithPosition imageSideLengthLoc;
  static final SimpleSymbol numberTypeSymbol;
  /**
   * Type list (text text boolean boolean number) for the side menu AddItem call. It lines up
   * one-to-one with the five arguments built before that call.
   */
  static final PairWithPosition addItemLoc;
  static final PairWithPosition selectItemLoc3;
  static final PairWithPosition selectItemLoc1;
  static final PairWithPosition sidebarLengthLoc;
  static final PairWithPosition addItemLoc2;
  /**
   * Fifth AddItem argument, checked against the number slot of the AddItem type list.
   */
  static final IntNum zeroInt;
  static final PairWithPosition selectItemLoc4;
  static final SimpleSymbol imageSideSymbol;
  static final PairWithPosition selectItemLoc2;
  static final SimpleSymbol numberParamSymbol;
  static final SimpleSymbol addItemSymbol;
  static final SimpleSymbol pSidebarSymbol;
  /**
   * Initial value of the g$alfa global. The palette color builders read it back as the fourth,
   * alpha element of the list they pass to make-color.
   */
  static final IntNum alfaValue;
  static final PairWithPosition sidebarTitleListLoc2;
  static final PairWithPosition sidebarTitleListLoc;
  static final SimpleSymbol sidebarTitleSymbol;
  static final PairWithPosition makeColorLoc2;
  static final PairWithPosition makeColorListLoc2;
  static final PairWithPosition selectLoc3;
  static final PairWithPosition splitColorLoc3;
  static final PairWithPosition selectLoc2;
  static final PairWithPosition splitColorLoc2;
  static final PairWithPosition selectLoc1;
  static final PairWithPosition splitColorLoc1;
  static final PairWithPosition makeColorLoc1;
  static final PairWithPosition makeColorListLoc1;
  static final SimpleSymbol alfaSymbol;
  static final PairWithPosition selectLoc6;
  /**
   * With oneInt and twoInt, this is a 1-based index for select list item: 1, 2 and 3 pick red,
   * green and blue from a split-color list. oneInt also serves as the start and step of the
   * sidebar for-range loops.
   */
  static final IntNum threeInt;
  static final PairWithPosition splitColorLoc6;
  static final PairWithPosition selectLoc5;
  static final IntNum twoInt;
  static final PairWithPosition splitColorLoc5;
  static final PairWithPosition selectLoc4;
  static final IntNum oneInt;
  static final PairWithPosition splitColorLoc4;
  static final SimpleSymbol warnaSymbol;
  static final PairWithPosition openArgTypes2;
  static final PairWithPosition openArgTypes1;
  static final SimpleSymbol openSymbol;
  static final SimpleSymbol pCloseScreenSymbol;
  /**
   * Single argument that the side menu color setters pass to the procedure stored in the p$buat
   * global. The number that procedure returns becomes the side menu BackgroundColor.
   */
  static final IntNum sideMenuColorArg;
  static final SimpleSymbol pBuatSymbol;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol sideMenuLayout1Symbol;
  static final SimpleSymbol pDecSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formSymbol;

  /**
   * Debug flag. run resets it to false on every pass.
   */
  public Boolean $Stdebug$Mnform$St;
  public AdmobBanner AdMob_Banner1;
  public AdMobInterstitial AdMob_Interstitial1;
  public Decoration Decoration1;
  public MakeroidSideMenuLayout Side_Menu_Layout1;
  public WebViewer Web_Viewer1;
  /**
   * Pending component entries of the form (container type name init-thunk). addToComponents conses
   * onto the front, so the newest entry comes first until $define reverses the list.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pending (component . event) pairs. Like the other pending lists, it is built newest-first.
   */
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its event handler procedures.
   * dispatchEvent and lookupHandler read handlers and components from here.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Separate environment for global variable values. run names it after the form plus
   * "-global-vars", for example "about-global-vars".
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * The last ModuleMethod constructor argument packs the arity as min | (max << 12). For example,
   * 4097 is 1 | (1 << 12), exactly one argument. 8194 means two arguments, 16388 means four, and 0
   * means none. 8193 is 1 | (2 << 12), one or two arguments, which matches the two
   * lookupInFormEnvironment overloads.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod about$Initialize;
  public final ModuleMethod about$BackPressed;
  public final ModuleMethod Side_Menu_Layout1$OnMenuItemClick;

  static {
    try {
      // File name attached to every PairWithPosition built below. Runtime errors raised by
      // primitives that receive those pairs report it together with the position number.
      final String yailSource = "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/about.yail";
      listSymbol = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      decorationClassName = new FString("com.google.appinventor.components.runtime.Decoration");
      decoration1Symbol = (SimpleSymbol) new SimpleSymbol("Decoration1").readResolve();
      decorationClassName2 = new FString("com.google.appinventor.components.runtime.Decoration");
      adMobInterstitialClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      adMobInterstitialClassName2 = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      onMenuItemClickSymbol = (SimpleSymbol) new SimpleSymbol("OnMenuItemClick").readResolve();
      sideMenuOnMenuItemClickSymbol = (SimpleSymbol) new SimpleSymbol("Side_Menu_Layout1$OnMenuItemClick").readResolve();
      // Builds the two-element type list (any any), each pair carrying its own position. The inner
      // pair is built first and becomes the tail of the outer one.
      keluarCompareLoc = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 225704), yailSource, 225699);
      pengaturanCompareLoc = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 225545), yailSource, 225540);
      utamaCompareLoc = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 225380), yailSource, 225375);
      titleParamSymbol = (SimpleSymbol) new SimpleSymbol("$title").readResolve();
      makeroidClassName2 = new FString("com.google.appinventor.components.runtime.MakeroidSideMenuLayout");
      headerBackgroundImageSymbol = (SimpleSymbol) new SimpleSymbol("HeaderBackgroundImage").readResolve();
      sideMenuBackgroundColor = IntNum.make(new int[] { -1118482, 0 });
      makeroidClassName = new FString("com.google.appinventor.components.runtime.MakeroidSideMenuLayout");
      admobBannerClassName2 = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      adUnitIdSymbol2 = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
      admobBannerClassName = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      useExternalBrowserSymbol = (SimpleSymbol) new SimpleSymbol("UseExternalBrowser").readResolve();
      homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      webViewerClassName2 = new FString("com.google.appinventor.components.runtime.WebViewer");
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      aboutBackPressedSymbol = (SimpleSymbol) new SimpleSymbol("about$BackPressed").readResolve();
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      aboutInitializeSymbol = (SimpleSymbol) new SimpleSymbol("about$Initialize").readResolve();
      showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      adMobBanner1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      primaryColorDarkValue = IntNum.make(new int[] { -718736, 0 });
      primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      primaryColorValue = IntNum.make(new int[] { -6381922, 0 });
      primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      // Type list of four anys for the make-a-list call that builds the four image file names.
      imageSideListLoc2 = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 57488), yailSource, 57484), yailSource, 57480), yailSource, 57475);
      imageSideListLoc = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 57488), yailSource, 57484), yailSource, 57480), yailSource, 57475);
      // Type list (list) for the length-of-list call that bounds the sidebar loops.
      imageSideLengthLoc = PairWithPosition.make(listSymbol, LList.Empty, yailSource, 53794);
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Nested five times, innermost first, so the list reads text, text, boolean, boolean, number
      // from the head.
      addItemLoc = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(booleanSymbol, PairWithPosition.make(booleanSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53695), yailSource, 53687), yailSource, 53679), yailSource, 53674), yailSource, 53668);
      selectItemLoc3 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53627), yailSource, 53621);
      selectItemLoc1 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53484), yailSource, 53478);
      sidebarLengthLoc = PairWithPosition.make(listSymbol, LList.Empty, yailSource, 53794);
      addItemLoc2 = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(booleanSymbol, PairWithPosition.make(booleanSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53695), yailSource, 53687), yailSource, 53679), yailSource, 53674), yailSource, 53668);
      zeroInt = IntNum.make(0);
      selectItemLoc4 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53627), yailSource, 53621);
      imageSideSymbol = (SimpleSymbol) new SimpleSymbol("g$imageside").readResolve();
      selectItemLoc2 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 53484), yailSource, 53478);
      numberParamSymbol = (SimpleSymbol) new SimpleSymbol("$number").readResolve();
      addItemSymbol = (SimpleSymbol) new SimpleSymbol("AddItem").readResolve();
      pSidebarSymbol = (SimpleSymbol) new SimpleSymbol("p$sidebar").readResolve();
      // 130 becomes the alpha passed to make-color by the palette builders whenever g$alfa still
      // holds its initial value.
      alfaValue = IntNum.make(130);
      sidebarTitleListLoc2 = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 45199), yailSource, 45195), yailSource, 45191), yailSource, 45186);
      sidebarTitleListLoc = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 45199), yailSource, 45195), yailSource, 45191), yailSource, 45186);
      sidebarTitleSymbol = (SimpleSymbol) new SimpleSymbol("g$sidebartittle").readResolve();
      // Type lists for make-color, (list), and for the make-a-list call that feeds it four values,
      // (any any any any).
      makeColorLoc2 = PairWithPosition.make(listSymbol, LList.Empty, yailSource, 41746);
      makeColorListLoc2 = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 41723), yailSource, 41719), yailSource, 41715), yailSource, 41710);
      selectLoc3 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41662), yailSource, 41656);
      splitColorLoc3 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41628);
      selectLoc2 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41462), yailSource, 41456);
      splitColorLoc2 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41428);
      selectLoc1 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41262), yailSource, 41256);
      splitColorLoc1 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41228);
      makeColorLoc1 = PairWithPosition.make(listSymbol, LList.Empty, yailSource, 41746);
      makeColorListLoc1 = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, yailSource, 41723), yailSource, 41719), yailSource, 41715), yailSource, 41710);
      alfaSymbol = (SimpleSymbol) new SimpleSymbol("g$alfa").readResolve();
      selectLoc6 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41662), yailSource, 41656);
      threeInt = IntNum.make(3);
      splitColorLoc6 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41628);
      selectLoc5 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41462), yailSource, 41456);
      twoInt = IntNum.make(2);
      splitColorLoc5 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41428);
      selectLoc4 = PairWithPosition.make(listSymbol, PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41262), yailSource, 41256);
      oneInt = IntNum.make(1);
      splitColorLoc4 = PairWithPosition.make(numberTypeSymbol, LList.Empty, yailSource, 41228);
      warnaSymbol = (SimpleSymbol) new SimpleSymbol("$warna").readResolve();
      // open another screen takes one text argument, the target screen name.
      openArgTypes2 = PairWithPosition.make(textSymbol, LList.Empty, yailSource, 37071);
      openArgTypes1 = PairWithPosition.make(textSymbol, LList.Empty, yailSource, 37071);
      openSymbol = (SimpleSymbol) new SimpleSymbol("$open").readResolve();
      pCloseScreenSymbol = (SimpleSymbol) new SimpleSymbol("p$closescrren").readResolve();
      sideMenuColorArg = IntNum.make(-10027009);
      pBuatSymbol = (SimpleSymbol) new SimpleSymbol("p$buat").readResolve();
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      sideMenuLayout1Symbol = (SimpleSymbol) new SimpleSymbol("Side_Menu_Layout1").readResolve();
      pDecSymbol = (SimpleSymbol) new SimpleSymbol("p$dec").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      formSymbol = (SimpleSymbol) new SimpleSymbol("about").readResolve();
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Registers the module, then creates one frame object whose $main points back here. Every
   * ModuleMethod is bound to that frame and tells its entries apart by the selector number given
   * as the second argument. Static handles are rebound on every construction; instance handles are
   * per object.
   */
  public about() {
    ModuleInfo.register(this);
    final about$frame $frame = new about$frame();
    $frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod($frame, 1, about.getSimpleNameSymbol, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod($frame, 2, about.androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 3, about.addToFormEnvSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 4, about.lookupInFormEnvSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 6, about.isBoundInFormEnvSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 7, about.addToGlobalVarEnvSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod($frame, 8, about.addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod($frame, 9, about.addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, about.addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 11, about.addToFormDoAfterSymbol, 4097);
    this.send$Mnerror = new ModuleMethod($frame, 12, about.sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod($frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod($frame, 14, about.dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod($frame, 15, about.dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod($frame, 16, about.lookupHandlerSymbol, 8194);
    (about.nullValueThunk = new ModuleMethod($frame, 17, null, 0)).setProperty("source-location", "/tmp/runtime3919887220254105238.scm:615");
    this.$define = new ModuleMethod($frame, 18, "$define", 0);
    about.pDecInitRepl = new ModuleMethod($frame, 19, null, 0);
    about.pDecProc = new ModuleMethod($frame, 20, null, 0);
    about.pDecInit = new ModuleMethod($frame, 21, null, 0);
    about.pCloseScreenInitRepl = new ModuleMethod($frame, 22, null, 4097);
    about.pCloseScreenProc = new ModuleMethod($frame, 23, null, 4097);
    about.pCloseScreenInit = new ModuleMethod($frame, 24, null, 0);
    about.pBuatInitRepl = new ModuleMethod($frame, 25, null, 4097);
    about.pBuatProc = new ModuleMethod($frame, 26, null, 4097);
    about.pBuatInit = new ModuleMethod($frame, 27, null, 0);
    about.sidebarTitleInit = new ModuleMethod($frame, 28, null, 0);
    about.alfaInit = new ModuleMethod($frame, 29, null, 0);
    about.sidebarRangeProc = new ModuleMethod($frame, 30, null, 4097);
    about.sidebarInitRepl = new ModuleMethod($frame, 31, null, 0);
    about.imageSideRangeProc = new ModuleMethod($frame, 32, null, 4097);
    about.sidebarAddItemProc = new ModuleMethod($frame, 33, null, 0);
    about.sidebarInit = new ModuleMethod($frame, 34, null, 0);
    about.imageSideInit = new ModuleMethod($frame, 35, null, 0);
    about.formAfterCreationThunk = new ModuleMethod($frame, 36, null, 0);
    this.about$Initialize = new ModuleMethod($frame, 37, about.aboutInitializeSymbol, 0);
    this.about$BackPressed = new ModuleMethod($frame, 38, about.aboutBackPressedSymbol, 0);
    about.webViewerInit = new ModuleMethod($frame, 39, null, 0);
    about.webViewerInit2 = new ModuleMethod($frame, 40, null, 0);
    about.bannerInit = new ModuleMethod($frame, 41, null, 0);
    about.bannerInit2 = new ModuleMethod($frame, 42, null, 0);
    about.sideMenuInit = new ModuleMethod($frame, 43, null, 0);
    about.sideMenuInit2 = new ModuleMethod($frame, 44, null, 0);
    this.Side_Menu_Layout1$OnMenuItemClick = new ModuleMethod($frame, 45, about.sideMenuOnMenuItemClickSymbol, 4097);
    about.interstitialInit = new ModuleMethod($frame, 46, null, 0);
    about.interstitialInit2 = new ModuleMethod($frame, 47, null, 0);
  }
  
  /**
   * Called through run() with a void consumer. Each Values.writeValues in the REPL branches writes
   * into that consumer, so the results are dropped. Every declaration below repeats one pattern:
   * if the REPL flag is anything but false, apply the item now; otherwise queue it for $define.
   */
  public final void run(final CallContext $ctx) {
    final Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, "about". The global environment name
    // appends "-global-vars" to the same string.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(about.formSymbol));
    this.global$Mnvar$Mnenvironment = Environment.make(misc.symbol$To$String(about.formSymbol).toString() + "-global-vars");
    // Assigns the static field, not an instance field. The reference stays null until $define sets
    // it after this method returns.
    this.about = null;
    this.form$Mnname$Mnsymbol = about.formSymbol;
    // Resetting the four pending lists to empty means a second run starts a fresh queue instead of
    // adding duplicate entries to the old one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // The REPL branch registers an init procedure directly in the current form environment. The
    // other branch queues (p$dec init-thunk), which $define evaluates later through
    // addToGlobalVarEnvironment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.pDecSymbol, about.pDecInitRepl), $result);
    }
    else {
      this.addToGlobalVars(about.pDecSymbol, about.pDecInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.pCloseScreenSymbol, about.pCloseScreenInitRepl), $result);
    }
    else {
      this.addToGlobalVars(about.pCloseScreenSymbol, about.pCloseScreenInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.pBuatSymbol, about.pBuatInitRepl), $result);
    }
    else {
      this.addToGlobalVars(about.pBuatSymbol, about.pBuatInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL branch the four titles become a YAIL list immediately. The queued branch
      // stores a thunk that builds the same list when $define evaluates it.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.sidebarTitleSymbol, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4("Utama", "Pengaturan", "Tentang Aplikasi", "Keluar"), about.sidebarTitleListLoc, "make a list")), $result);
    }
    else {
      this.addToGlobalVars(about.sidebarTitleSymbol, about.sidebarTitleInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL branch stores 130 itself as the value, while the queued branch stores a thunk to
      // be called later.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.alfaSymbol, about.alfaValue), $result);
    }
    else {
      this.addToGlobalVars(about.alfaSymbol, about.alfaInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.pSidebarSymbol, about.sidebarInitRepl), $result);
    }
    else {
      this.addToGlobalVars(about.pSidebarSymbol, about.sidebarInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(about.imageSideSymbol, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4("home.png", "tools.png", "information.png", "logout.png"), about.imageSideListLoc, "make a list")), $result);
    }
    else {
      this.addToGlobalVars(about.imageSideSymbol, about.imageSideInit);
    }
    // Screen properties are set immediately in the REPL branch. Otherwise one Promise wraps a
    // thunk that $define forces only after all components exist and all globals have values.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(about.formSymbol, about.appIdSymbol, "YOUR_APP_ID", about.textSymbol);
      runtime.setAndCoerceProperty$Ex(about.formSymbol, about.appNameSymbol, "tiket_antri", about.textSymbol);
      runtime.setAndCoerceProperty$Ex(about.formSymbol, about.primaryColorSymbol, about.primaryColorValue, about.numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(about.formSymbol, about.primaryColorDarkSymbol, about.primaryColorDarkValue, about.numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(about.formSymbol, about.receiveSharedTextSymbol, "none", about.textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(about.formSymbol, about.titleSymbol, "about", about.textSymbol), $result);
    }
    else {
      // A Promise evaluates its thunk at most once, when misc.force reaches it in $define.
      this.addToFormDoAfterCreation(new Promise(about.formAfterCreationThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under about$Initialize. For dispatch to find it, this name must equal
      // the full event name that lookupHandler builds from "about" and "Initialize".
      runtime.addToCurrentFormEnvironment(about.aboutInitializeSymbol, this.about$Initialize);
    }
    else {
      this.addToFormEnvironment(about.aboutInitializeSymbol, this.about$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "about", "Initialize");
    }
    else {
      // Queues (about . Initialize). $define registers each queued pair with EventDispatcher, so
      // the handler bound above is only reached after that registration.
      this.addToEvents(about.formSymbol, about.initializeSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(about.aboutBackPressedSymbol, this.about$BackPressed);
    }
    else {
      this.addToFormEnvironment(about.aboutBackPressedSymbol, this.about$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "about", "BackPressed");
    }
    else {
      this.addToEvents(about.formSymbol, about.backPressedSymbol);
    }
    // The field stays null until $define constructs the component and stores it here by name
    // through SlotSet. Code that reads it earlier sees null.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each component entry pairs the container symbol, here the form, with the class name, the
      // field name and the thunk that sets its designer properties.
      Values.writeValues(runtime.addComponentWithinRepl(about.formSymbol, about.webViewerClassName2, about.webViewer1Symbol, about.webViewerInit), $result);
    }
    else {
      this.addToComponents(about.formSymbol, about.webViewerClassName, about.webViewer1Symbol, about.webViewerInit2);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(about.formSymbol, about.admobBannerClassName, about.adMobBanner1Symbol, about.bannerInit), $result);
    }
    else {
      this.addToComponents(about.formSymbol, about.admobBannerClassName2, about.adMobBanner1Symbol, about.bannerInit2);
    }
    this.Side_Menu_Layout1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(about.formSymbol, about.makeroidClassName, about.sideMenuLayout1Symbol, about.sideMenuInit), $result);
    }
    else {
      this.addToComponents(about.formSymbol, about.makeroidClassName2, about.sideMenuLayout1Symbol, about.sideMenuInit2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(about.sideMenuOnMenuItemClickSymbol, this.Side_Menu_Layout1$OnMenuItemClick);
    }
    else {
      this.addToFormEnvironment(about.sideMenuOnMenuItemClickSymbol, this.Side_Menu_Layout1$OnMenuItemClick);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Side_Menu_Layout1", "OnMenuItemClick");
    }
    else {
      this.addToEvents(about.sideMenuLayout1Symbol, about.onMenuItemClickSymbol);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(about.formSymbol, about.adMobInterstitialClassName2, about.adMobInterstitial1Symbol, about.interstitialInit), $result);
    }
    else {
      this.addToComponents(about.formSymbol, about.adMobInterstitialClassName, about.adMobInterstitial1Symbol, about.interstitialInit2);
    }
    this.Decoration1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE in the init-thunk slot means no property setup. $define's init loop skips
      // entries whose thunk is false.
      Values.writeValues(runtime.addComponentWithinRepl(about.formSymbol, about.decorationClassName2, about.decoration1Symbol, Boolean.FALSE), $result);
    }
    else {
      this.addToComponents(about.formSymbol, about.decorationClassName, about.decoration1Symbol, Boolean.FALSE);
    }
    // Runs after every declaration has been applied or queued.
    runtime.initRuntime();
  }
  
  /**
   * Looks up the p$buat global, falling back to the runtime null value if it is unbound. It
   * applies that value to sideMenuColorArg and sets the result as the side menu BackgroundColor,
   * coerced to a number.
   */
  static Object setSideMenuColor() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.backgroundColorSymbol, Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pBuatSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), about.sideMenuColorArg), about.numberTypeSymbol);
  }
  
  /**
   * Returns the shared static handle, so every call yields the same procedure object for as long
   * as no new instance has been constructed.
   */
  static Procedure pDecProcedure() {
    return about.pDecProc;
  }
  
  static Object setSideMenuColorAgain() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.backgroundColorSymbol, Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pBuatSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), about.sideMenuColorArg), about.numberTypeSymbol);
  }
  
  /**
   * Closes the current screen first, then opens the screen named by the argument. An argument that
   * is a Package is treated as an unbound variable and handed to signalRuntimeError with a message
   * naming $open. The screen name is checked against the single-text type list.
   */
  static Object pCloseScreen(Object screenName) {
    runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    Object screenArg = screenName;
    if (screenArg instanceof Package) {
      screenArg = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.openSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenArg), about.openArgTypes1, "open another screen");
  }
  
  static Procedure pCloseScreenProcedure() {
    return about.pCloseScreenProc;
  }
  
  /**
   * Same close-then-open sequence as pCloseScreen. The only difference is the type list passed to
   * open another screen.
   */
  static Object pCloseScreenAgain(Object screenName) {
    runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    Object screenArg = screenName;
    if (screenArg instanceof Package) {
      screenArg = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.openSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenArg), about.openArgTypes2, "open another screen");
  }
  
  static Procedure pBuatProcedure() {
    return about.pBuatProc;
  }
  
  /**
   * Calls split-color on the argument three times and takes items 1, 2 and 3 as red, green and
   * blue. It then appends the current g$alfa value and passes the four-item list to make-color.
   * For example, if split-color yields (255 0 0 255) and g$alfa still holds 130, make-color
   * receives (255 0 0 130). Each use of the argument repeats the Package unbound-variable check.
   */
  static Object makeColorFromPalette(Object $warna) {
    Object $warnaArg = $warna;
    if ($warnaArg instanceof Package) {
      $warnaArg = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object red = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1($warnaArg), about.splitColorLoc1, "split-color"), about.oneInt), about.selectLoc1, "select list item");
    Object o = $warna;
    if (o instanceof Package) {
      o = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object green = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1(o), about.splitColorLoc2, "split-color"), about.twoInt), about.selectLoc2, "select list item");
    Object o2 = $warna;
    if (o2 instanceof Package) {
      o2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    // Index 3 is the last item read, so any fourth item split-color returns is replaced by g$alfa.
    final Object blue = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1(o2), about.splitColorLoc3, "split-color"), about.threeInt), about.selectLoc3, "select list item");
    final Object alpha = runtime.lookupGlobalVarInCurrentFormEnvironment(about.alfaSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    return runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(red, green, blue, alpha), about.makeColorListLoc2, "make a list")), about.makeColorLoc2, "make-color");
  }
  
  /**
   * Same red, green, blue and g$alfa assembly as makeColorFromPalette, using its own set of
   * position pairs for error reports.
   */
  static Object makeColorFromPaletteAgain(Object $warna) {
    Object $warnaArg = $warna;
    if ($warnaArg instanceof Package) {
      $warnaArg = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object red = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1($warnaArg), about.splitColorLoc4, "split-color"), about.oneInt), about.selectLoc4, "select list item");
    Object o = $warna;
    if (o instanceof Package) {
      o = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object green = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1(o), about.splitColorLoc5, "split-color"), about.twoInt), about.selectLoc5, "select list item");
    Object o2 = $warna;
    if (o2 instanceof Package) {
      o2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.warnaSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object blue = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.split$Mncolor, LList.list1(o2), about.splitColorLoc6, "split-color"), about.threeInt), about.selectLoc6, "select list item");
    final Object alpha = runtime.lookupGlobalVarInCurrentFormEnvironment(about.alfaSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    return runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(red, green, blue, alpha), about.makeColorListLoc1, "make a list")), about.makeColorLoc1, "make-color");
  }
  
  /**
   * These four titles are the exact strings the menu click handler compares against: "Utama",
   * "Pengaturan" and "Keluar" trigger actions, and "Tentang Aplikasi" matches no branch.
   */
  static Object sidebarTitleList() {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4("Utama", "Pengaturan", "Tentang Aplikasi", "Keluar"), about.sidebarTitleListLoc2, "make a list");
  }
  
  static IntNum alfaValueThunk() {
    return about.alfaValue;
  }
  
  /**
   * Counts the titles in g$sidebartittle and runs the for-range procedure from 1 up to that count
   * in steps of 1. With the four default titles, the loop body receives 1, 2, 3 and 4. An empty
   * title list gives a count of 0, so nothing runs.
   */
  static Object sidebarRange() {
    final Object length = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(about.sidebarTitleSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), about.sidebarLengthLoc, "length of list");
    return runtime.yailForRange(about.sidebarRangeProc, about.oneInt, length, about.oneInt);
  }
  
  /**
   * For index n, reads title n and image n from their globals and adds one side menu item. Both
   * lists are read with the same 1-based index, so the image list must be at least as long as the
   * title list. Otherwise select list item raises an error for the missing index.
   */
  static Object sidebarAddItem(final Object $number) {
    final Object titles = runtime.lookupGlobalVarInCurrentFormEnvironment(about.sidebarTitleSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object o = $number;
    if (o instanceof Package) {
      o = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.numberParamSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object title = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(titles, o), about.selectItemLoc2, "select list item");
    final Pair args = LList.list1(title);
    final Object images = runtime.lookupGlobalVarInCurrentFormEnvironment(about.imageSideSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object o2 = $number;
    if (o2 instanceof Package) {
      o2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.numberParamSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object image = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(images, o2), about.selectItemLoc4, "select list item");
    // chain4 appends the image, true, false and 0 after the title, so args becomes (title image
    // #t #f 0).
    LList.chain4(args, image, Boolean.TRUE, Boolean.FALSE, about.zeroInt);
    // Each call appends one item, so running the range loop twice adds every title a second time.
    return runtime.callComponentMethod(about.sideMenuLayout1Symbol, about.addItemSymbol, args, about.addItemLoc2);
  }
  
  static Procedure sidebarAddItemProcedure() {
    return about.sidebarAddItemProc;
  }
  
  /**
   * Bounds the loop by the length of the title list, not the image list. Four titles therefore
   * visit indices 1 to 4 of g$imageside as well.
   */
  static Object imageSideRange() {
    final Object length = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(about.sidebarTitleSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), about.imageSideLengthLoc, "length of list");
    return runtime.yailForRange(about.imageSideRangeProc, about.oneInt, length, about.oneInt);
  }
  
  /**
   * Builds the same five AddItem arguments as sidebarAddItem: title n, image n, true, false and 0,
   * in the order of the (text text boolean boolean number) type list.
   */
  static Object imageSideSetItem(final Object $number) {
    final Object titles = runtime.lookupGlobalVarInCurrentFormEnvironment(about.sidebarTitleSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object o = $number;
    if (o instanceof Package) {
      o = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.numberParamSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object title = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(titles, o), about.selectItemLoc1, "select list item");
    final Pair args = LList.list1(title);
    final Object images = runtime.lookupGlobalVarInCurrentFormEnvironment(about.imageSideSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object o2 = $number;
    if (o2 instanceof Package) {
      o2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.numberParamSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    final Object image = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(images, o2), about.selectItemLoc3, "select list item");
    // chain4 links the four values after the title pair, so the list passed to AddItem has five
    // elements.
    LList.chain4(args, image, Boolean.TRUE, Boolean.FALSE, about.zeroInt);
    return runtime.callComponentMethod(about.sideMenuLayout1Symbol, about.addItemSymbol, args, about.addItemLoc);
  }
  
  /**
   * Position i of this list is the icon for title i, so home.png goes with "Utama" and logout.png
   * with "Keluar". Reordering one list without the other mismatches icons and titles.
   */
  static Object imageSideList() {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4("home.png", "tools.png", "information.png", "logout.png"), about.imageSideListLoc2, "make a list");
  }
  
  /**
   * Sets the same six screen properties as the REPL branch of run, each coerced to its declared
   * type. It returns the result of the last set, which assigns Title.
   */
  static Object setAppProperties() {
    runtime.setAndCoerceProperty$Ex(about.formSymbol, about.appIdSymbol, "YOUR_APP_ID", about.textSymbol);
    runtime.setAndCoerceProperty$Ex(about.formSymbol, about.appNameSymbol, "tiket_antri", about.textSymbol);
    runtime.setAndCoerceProperty$Ex(about.formSymbol, about.primaryColorSymbol, about.primaryColorValue, about.numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(about.formSymbol, about.primaryColorDarkSymbol, about.primaryColorDarkValue, about.numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(about.formSymbol, about.receiveSharedTextSymbol, "none", about.textSymbol);
    return runtime.setAndCoerceProperty$Ex(about.formSymbol, about.titleSymbol, "about", about.textSymbol);
  }
  
  /**
   * setThisForm makes this screen current before any global lookups. It applies the p$dec and
   * p$sidebar globals with no arguments, then loads both ads and shows the interstitial. Load is
   * called on the interstitial before show.
   */
  public Object about$Initialize() throws Throwable {
    runtime.setThisForm();
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pDecSymbol, runtime.$Stthe$Mnnull$Mnvalue$St));
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pSidebarSymbol, runtime.$Stthe$Mnnull$Mnvalue$St));
    runtime.callComponentMethod(about.adMobBanner1Symbol, about.loadAdSymbol, LList.Empty, LList.Empty);
    runtime.callComponentMethod(about.adMobInterstitial1Symbol, about.loadAdSymbol, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(about.adMobInterstitial1Symbol, about.showInterstitialAdSymbol, LList.Empty, LList.Empty);
  }
  
  /**
   * Pressing back does the same as choosing "Utama": it applies p$closescrren to "CEK_LOKET",
   * closing this screen and opening that one.
   */
  public Object about$BackPressed() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pCloseScreenSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), "CEK_LOKET");
  }
  
  /**
   * Sets the viewer's home address and turns on UseExternalBrowser, coerced as a boolean.
   */
  static Object setWebViewerProperties() {
    runtime.setAndCoerceProperty$Ex(about.webViewer1Symbol, about.homeUrlSymbol, "http://queue.example/tutor/tut.html", about.textSymbol);
    return runtime.setAndCoerceProperty$Ex(about.webViewer1Symbol, about.useExternalBrowserSymbol, Boolean.TRUE, about.booleanSymbol);
  }
  
  static Object setWebViewerPropertiesAgain() {
    runtime.setAndCoerceProperty$Ex(about.webViewer1Symbol, about.homeUrlSymbol, "http://queue.example/tutor/tut.html", about.textSymbol);
    return runtime.setAndCoerceProperty$Ex(about.webViewer1Symbol, about.useExternalBrowserSymbol, Boolean.TRUE, about.booleanSymbol);
  }
  
  /**
   * The banner property is named AdUnitId, while the interstitial setter uses AdUnitID. Each name
   * must match its own component class.
   */
  static Object setBannerAdUnit() {
    return runtime.setAndCoerceProperty$Ex(about.adMobBanner1Symbol, about.adUnitIdSymbol2, "YOUR_BANNER_AD_UNIT_ID", about.textSymbol);
  }
  
  static Object setBannerAdUnitAgain() {
    return runtime.setAndCoerceProperty$Ex(about.adMobBanner1Symbol, about.adUnitIdSymbol2, "YOUR_BANNER_AD_UNIT_ID", about.textSymbol);
  }
  
  /**
   * Sets the numeric background color before the header image. Both values are coerced to their
   * declared types.
   */
  static Object setSideMenuHeader() {
    runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.backgroundColorSymbol, about.sideMenuBackgroundColor, about.numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.headerBackgroundImageSymbol, "tiketlogo.png", about.textSymbol);
  }
  
  static Object setSideMenuHeaderAgain() {
    runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.backgroundColorSymbol, about.sideMenuBackgroundColor, about.numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(about.sideMenuLayout1Symbol, about.headerBackgroundImageSymbol, "tiketlogo.png", about.textSymbol);
  }
  
  /**
   * Sanitizes the clicked title, then tests it against three strings in turn with YAIL "=".
   * "Utama" opens CEK_LOKET and "Pengaturan" opens Setting, both through p$closescrren; "Keluar"
   * closes the application. Any other title, such as "Tentang Aplikasi", falls through to
   * Values.empty and changes nothing.
   */
  public Object Side_Menu_Layout1$OnMenuItemClick(final Object title) throws Throwable {
    final Object $sanitize$Mncomponent$Mndata = runtime.sanitizeComponentData(title);
    runtime.setThisForm();
    Object o = $sanitize$Mncomponent$Mndata;
    if (o instanceof Package) {
      o = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.titleParamSymbol), " is not bound in the current context" }), "Unbound Variable");
    }
    Object o2;
    // Any result other than Boolean.FALSE counts as a match, so only the first matching title
    // runs.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(o, "Utama"), about.utamaCompareLoc, "=") != Boolean.FALSE) {
      o2 = Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pCloseScreenSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), "CEK_LOKET");
    }
    else {
      Object o4 = $sanitize$Mncomponent$Mndata;
      if (o4 instanceof Package) {
        o4 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.titleParamSymbol), " is not bound in the current context" }), "Unbound Variable");
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(o4, "Pengaturan"), about.pengaturanCompareLoc, "=") != Boolean.FALSE) {
        o2 = Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(about.pCloseScreenSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), "Setting");
      }
      else {
        Object o5 = $sanitize$Mncomponent$Mndata;
        if (o5 instanceof Package) {
          o5 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(about.titleParamSymbol), " is not bound in the current context" }), "Unbound Variable");
        }
        // With no match, Values.empty becomes the handler's result.
        o2 = (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(o5, "Keluar"), about.keluarCompareLoc, "=") != Boolean.FALSE) ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application") : Values.empty;
      }
    }
    return o2;
  }
  
  static Object setInterstitialAdUnit() {
    return runtime.setAndCoerceProperty$Ex(about.adMobInterstitial1Symbol, about.adUnitIdSymbol, "YOUR_INTERSTITIAL_AD_UNIT_ID", about.textSymbol);
  }
  
  static Object setInterstitialAdUnitAgain() {
    return runtime.setAndCoerceProperty$Ex(about.adMobInterstitial1Symbol, about.adUnitIdSymbol, "YOUR_INTERSTITIAL_AD_UNIT_ID", about.textSymbol);
  }
  
  /**
   * Returns null as the value of the *the-null-value* global queued in $define.
   */
  static Object nullValue() {
    return null;
  }
  
  /**
   * Returns the runtime class's simple name, for example WebViewer. A null argument throws
   * NullPointerException from getClass.
   */
  public String getSimpleName(final Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * Returns without using the message, so log calls in this class produce no output.
   */
  public void androidLogForm(final Object message) {
    return;
  }
  
  /**
   * Formats a "~A" log line with the name, environment and value, then binds the name. Binding a
   * name that already exists replaces its value, so the last registration wins.
   */
  public void addToFormEnvironment(final Symbol name, final Object value) {
    final Object[] args = { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value };
    this.androidLogForm(Format.formatToString(0, args));
    this.form$Mnenvironment.put(name, value);
  }
  
  /**
   * One-argument form returns Boolean.FALSE when the name is missing. dispatchGenericEvent relies
   * on that value to detect that no handler exists.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  // Falls back to the default when the environment is missing or the name is unbound.
  public Object lookupInFormEnvironment(final Symbol name, final Object default$) {
    return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) ? this.form$Mnenvironment.get(name) : default$;
  }
  
  /**
   * Unlike the lookups, this does not check for a null environment, so it requires run to have
   * created form-environment first.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  /**
   * Same log-then-bind steps as addToFormEnvironment, but into the global-variable environment.
   */
  public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
    final Object[] args = { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value };
    this.androidLogForm(Format.formatToString(0, args));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Conses (component . event) onto the front. After run queues Initialize, BackPressed and
   * OnMenuItemClick, the list reads ((Side_Menu_Layout1 . OnMenuItemClick) (about . BackPressed)
   * (about . Initialize)). $define walks it without reversing, so events are registered in that
   * reversed order.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * The list order matters: $define reads the container with car, the type with cadr, the name
   * with caddr and the init thunk with cadddr.
   */
  public void addToComponents(final Object container$Mnname, final Object component$Mntype, final Object component$Mnname, final Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Stores (var thunk). $define calls the thunk with no arguments and binds its result to var.
   */
  public void addToGlobalVars(final Object var, final Object value$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Newest first, so $define reverses this list to force promises in the order they were queued.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is forwarded as a null string, not as "null".
   */
  public void sendError(final Object error) {
    final String s = (error == null) ? null : error.toString();
    RetValManager.sendError(s);
  }
  
  /**
   * Gets the getMessage part of the exception and applies it to read the message. A
   * YailRuntimeError supplies its own error type; every other throwable is labelled "Runtime
   * Error". The alert's button text is "End Application". Any throwable raised while doing this is
   * rethrown unchecked.
   */
  public void processException(final Object ex) {
    try {
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, about.getMessageSymbol));
      String s = (message == null) ? null : message.toString();
      String errorType;
      if (ex instanceof YailRuntimeError) {
        errorType = ((YailRuntimeError)ex).getErrorType();
      }
      else {
        errorType = "Runtime Error";
      }
      RuntimeErrorAlert.alert(this, s, errorType, "End Application");
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Returns true only after the handler has run without throwing. An unknown component name
   * unregisters the event and returns false. A name bound to a different object returns false but
   * stays registered. Handler failures return false after reporting.
   */
  @Override
  public boolean dispatchEvent(final Component componentObject, final String componentName, final String eventName, final Object[] args) {
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (!this.isBoundInFormEnvironment(componentSymbol)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // The identity check against the stored component keeps an event from a different object that
    // shares the name from running this screen's handler.
    if (this.lookupInFormEnvironment(componentSymbol) != componentObject) {
      return false;
    }
    final Object handler = this.lookupHandler(componentName, eventName);
    try {
      Scheme.apply.apply2(handler, LList.makeList(args, 0));
    }
    catch (PermissionException permissionException) {
      permissionException.printStackTrace();
      // Only a PermissionNeeded event raised by the form itself is shown as an error. Every other
      // permission failure goes to PermissionDenied with the missing permission.
      if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
        this.processException(permissionException);
      }
      else {
        this.PermissionDenied(componentObject, eventName, permissionException.getPermissionNeeded());
      }
      return false;
    }
    catch (Throwable runtimeError) {
      this.androidLogForm(runtimeError.getMessage());
      runtimeError.printStackTrace();
      this.processException(runtimeError);
      return false;
    }
    return true;
  }
  
  /**
   * Builds the handler name "any$" + simple class name + "$" + event name; for example, a
   * WebViewer raising PageLoaded gives any$WebViewer$PageLoaded. The handler receives the
   * component, notAlreadyHandled as a Boolean, and then the event arguments. Errors are reported
   * just as in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(final Component componentObject, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(componentObject), "$", eventName }));
    final Object handler = this.lookupInFormEnvironment(handlerSymbol);
    // Boolean.FALSE is the one-argument lookup's missing-name value, so a missing handler returns
    // quietly.
    if (handler == Boolean.FALSE) {
      return;
    }
    try {
      Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
    }
    catch (PermissionException permissionException) {
      permissionException.printStackTrace();
      if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
        this.processException(permissionException);
      }
      else {
        this.PermissionDenied(componentObject, eventName, permissionException.getPermissionNeeded());
      }
    }
    catch (Throwable runtimeError) {
      this.androidLogForm(runtimeError.getMessage());
      runtimeError.printStackTrace();
      this.processException(runtimeError);
    }
  }
  
  /**
   * Turns both names into strings, with null staying null. The full event name built from them
   * must equal a symbol bound in run, such as about$Initialize or
   * Side_Menu_Layout1$OnMenuItemClick. Otherwise the lookup yields Boolean.FALSE.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    final String s = (componentName == null) ? null : componentName.toString();
    final String s2 = (eventName == null) ? null : eventName.toString();
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(s, s2)));
  }
  
  // Creates the form's components, global variables and event registrations.
  @Override
  public void $define() {
    try {
      // Makes Scheme the default language before run, whose calls rely on Kawa's Scheme
      // procedures.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from run is reported through processException, but setup continues with
        // whatever run had queued before it failed.
        this.run();
      }
      catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      // Set only after run, because run itself nulls this static field.
      about = this;
      // Binding the form under its own symbol lets the container lookup below resolve "about" to
      // this instance for every component.
      this.addToFormEnvironment(about.formSymbol, this);
      for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr()) {
        final Object eventInfo = ((Pair) o).getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final String componentNameText = (componentName == null) ? null : componentName.toString();
        final Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, (eventName == null) ? null : eventName.toString());
      }
      try {
        // Reversing restores declaration order: Web_Viewer1, AdMob_Banner1, Side_Menu_Layout1,
        // AdMob_Interstitial1, Decoration1. The same reversed list drives the construction,
        // property and Initialize loops.
        final LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Queued after run's globals, so once the list is reversed this global is created last,
        // after p$dec, p$closescrren, p$buat, g$sidebartittle, g$alfa, p$sidebar and g$imageside.
        this.addToGlobalVars(about.nullValueSymbol, about.nullValueThunk);
        for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
          final Object componentInfo = ((Pair) o).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          final Object componentContainer = this.lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Constructs the component class named in the entry, passing its container object as the
          // constructor argument.
          final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          // The object stored here is the one dispatchEvent later compares against the event
          // source.
          this.addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Calls each value thunk in declaration order and binds its result in the global-variable
        // environment.
        for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr()) {
          final Object varVal = ((Pair) o).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          this.addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Runs after construction and global creation, so the deferred screen-property promise
        // sees every component and global in place.
        for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr()) {
          misc.force(((Pair) o).getCar());
        }
        // Runs each component's property thunk in declaration order. Entries whose thunk is
        // Boolean.FALSE, such as Decoration1, are skipped.
        for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
          final Object componentInfo = ((Pair) o).getCar();
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Initialize is called only after every component has its properties, one component at a
        // time, in declaration order.
        for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
          final Object componentInfo = ((Pair) o).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Converts each symbol to its string and conses them into a reversed list, then reverses that
   * list back in place and applies string-append to it before interning the result. For example,
   * symbols a, bc and d give the symbol abcd. An element that is not a Symbol fails the cast, and
   * the exception is rethrown unchecked.
   */
  public static SimpleSymbol symbolAppend(final Object[] symbols) {
    try {
      LList names = LList.Empty;
      for (Object o = LList.makeList(symbols, 0); o != LList.Empty; o = ((Pair) o).getCdr()) {
        names = Pair.make(misc.symbol$To$String((Symbol) ((Pair) o).getCar()), names);
      }
      final Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      return misc.string$To$Symbol((CharSequence) joined);
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Swaps in a void consumer so the values that run(CallContext) writes are discarded. The
   * throwable is caught rather than left to propagate, so that ModuleBody.runCleanup always
   * receives the saved consumer, whether or not run failed.
   */
  @Override
  public void run() {
    final CallContext instance = CallContext.getInstance();
    final Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable e;
    try {
      this.run(instance);
      e = null;
    }
    catch (Throwable e1) {
      e = e1;
    }
    ModuleBody.runCleanup(instance, e, consumer);
  }
  
  /**
   * Casting to the type parameter lets a checked throwable leave methods that do not declare it.
   * The method never returns normally; the RuntimeException return type only lets callers write
   * throw rethrow(e), so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
