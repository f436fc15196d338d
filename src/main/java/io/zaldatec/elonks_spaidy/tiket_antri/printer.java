/*
 * Builds an App Inventor screen that scans for Bluetooth devices, lets the user pick one and
 * connect to it, disconnect, and send a test line, and reports the link state through Label1,
 * alerts and a TinyDB flag. The constructor wraps the form's procedures in ModuleMethod handles.
 * run(CallContext) then handles each property, handler and component in one of two ways. When
 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, it applies them straight to the live form;
 * otherwise it queues them in four pending lists. $define calls run and then drains those lists in
 * a fixed order: register events, build components, bind globals, force deferred form properties,
 * run component init thunks and call Initialize. After that, dispatchEvent routes each registered
 * event to the handler bound under its full event name in the form environment.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalScrollArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import edu.moliata.imageprint.ImagePrint;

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

import nara.narisoft.kuszab86.drawreceipt.DrawReceipt;
import nara.narisoft.spinner.loading.NaraLoading;
import nara.narisoft.kuszab86.posbluetooth.PosBluetooth;
import nara.narisoft.kuszab86.smoothbth.SmoothBT;

/**
 * Extends Form and also implements Runnable; run() is what $define calls to evaluate the form body
 * under a void consumer.
 */
public class printer extends Form implements Runnable
{
  /**
   * Component fields stay null until $define creates each component and stores it through SlotSet
   * under the symbol name queued in run. Each field name must therefore equal its component's
   * symbol, for example Button1 and Lit40 "Button1"; renaming only one side leaves the field
   * unset.
   */
  public BluetoothClient Bluetooth_Client1;
  public Button Button1;
  /**
   * The Lit constants are symbols, strings and numbers filled in by the static block. Handlers
   * pass them to runtime calls as component names, member names and argument-type lists, so
   * replacing a symbol changes which component or member a call addresses.
   */
  static final SimpleSymbol Lit0;
  
  static final SimpleSymbol Lit1;
  
  static final SimpleSymbol Lit2;
  public Button Button2;
  static final SimpleSymbol Lit3;
  
  static final SimpleSymbol Lit4;
  
  static final SimpleSymbol Lit5;
  public DrawReceipt DrawReceipt1;
  public HorizontalScrollArrangement Horizontal_Scroll_Arrangement1;
  
  static final SimpleSymbol Lit6;
  
  static final SimpleSymbol Lit7;
  
  static final SimpleSymbol Lit8;
  
  /**
   * TextColor given to Label1 by lambda3 and lambda5 when the link is dropped; Lit105 holds the
   * same number and is used for the failed-connection state in SmoothBT1$OnBTStateChanged.
   */
  static final IntNum Lit9 = IntNum.make(-65536);
  
  static final SimpleSymbol Lit10;
  public ImagePrint ImagePrint1;
  public Label Label1;
  
  static final SimpleSymbol Lit11;
  public ListPicker List_Picker1;
  public NaraLoading NaraLoading1;
  public Notifier Notifier1;
  public Button Button3;
  
  static final SimpleSymbol Lit12;
  public PosBluetooth PosBluetooth1;
  
  static final SimpleSymbol Lit13;
  
  static final SimpleSymbol Lit14;
  
  static final SimpleSymbol Lit15;
  
  /**
   * IntNum.make with a word array reads the low word first, so a zero high word makes this the
   * positive value 4288585374 (2^32 − 6381922) rather than a negative int; Lit18 and Lit80 are
   * built the same way.
   */
  static final IntNum Lit16 = IntNum.make(new int[] { -6381922, 0 });
  
  static final SimpleSymbol Lit17;
  
  static final IntNum Lit18 = IntNum.make(new int[] { -718736, 0 });
  
  static final SimpleSymbol Lit19;
  
  static final SimpleSymbol Lit20;
  
  static final SimpleSymbol Lit21;
  public SmoothBT SmoothBT1;
  
  static final SimpleSymbol Lit22;
  
  static final SimpleSymbol Lit23;
  
  /**
   * Second LoadingLayout argument in printer$Initialize, matching the middle number slot of the
   * type list Lit26.
   */
  static final IntNum Lit24 = IntNum.make(75);
  public TinyDB Tiny_DB1;
  
  static final SimpleSymbol Lit25;
  public VerticalArrangement Vertical_Arrangement1;
  
  /**
   * Lit26 and the other PairWithPosition fields are argument-type lists handed to runtime calls to
   * coerce each argument in order. Lit26, (component number number), must keep three entries for
   * LoadingLayout's three arguments.
   */
  static final PairWithPosition Lit26;
  
  static final SimpleSymbol Lit27;
  
  static final SimpleSymbol Lit28;
  
  static final PairWithPosition Lit29;
  
  static final SimpleSymbol Lit30;
  
  static final SimpleSymbol Lit31;
  
  static final SimpleSymbol Lit32;
  
  static final PairWithPosition Lit33;
  
  static final SimpleSymbol Lit34;
  
  static final SimpleSymbol Lit35;
  
  /**
   * Lit36 and Lit38 carry the same class name. The first goes to addComponentWithinRepl in run's
   * live-form branch; the second is queued and later reaches Invoke.make in $define as the type to
   * construct.
   */
  static final FString Lit36 = new FString("com.google.appinventor.components.runtime.HorizontalScrollArrangement");
  
  static final SimpleSymbol Lit37;
  
  static final FString Lit38 = new FString("com.google.appinventor.components.runtime.HorizontalScrollArrangement");
  
  static final FString Lit39 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit40;
  
  static final FString Lit41 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit42;
  
  static final SimpleSymbol Lit43;
  
  static final PairWithPosition Lit44;
  
  static final SimpleSymbol Lit45;
  
  static final SimpleSymbol Lit46;
  
  static final SimpleSymbol Lit47;
  
  static final FString Lit48 = new FString("com.google.appinventor.components.runtime.ListPicker");
  
  static final SimpleSymbol Lit49;
  
  static final FString Lit50 = new FString("com.google.appinventor.components.runtime.ListPicker");
  
  static final SimpleSymbol Lit51;
  
  static final SimpleSymbol Lit52;
  
  static final SimpleSymbol Lit53;
  
  static final SimpleSymbol Lit54;
  
  static final SimpleSymbol Lit55;
  
  static final SimpleSymbol Lit56;
  
  static final SimpleSymbol Lit57;
  
  static final PairWithPosition Lit58;
  
  static final SimpleSymbol Lit59;
  
  static final IntNum Lit60 = IntNum.make(-13369549);
  
  static final SimpleSymbol Lit61;
  
  static final SimpleSymbol Lit62;
  
  static final PairWithPosition Lit63;
  
  static final PairWithPosition Lit64;
  
  static final SimpleSymbol Lit65;
  
  static final SimpleSymbol Lit66;
  
  static final FString Lit67 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit68;
  
  static final FString Lit69 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit70;
  
  static final FString Lit71 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit72;
  
  static final FString Lit73 = new FString("com.google.appinventor.components.runtime.Button");
  
  static final SimpleSymbol Lit74;
  
  static final PairWithPosition Lit75;
  
  static final SimpleSymbol Lit76;
  
  static final FString Lit77 = new FString("com.google.appinventor.components.runtime.Label");
  
  static final FString Lit78 = new FString("com.google.appinventor.components.runtime.Label");
  
  static final FString Lit79 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
  
  static final IntNum Lit80 = IntNum.make(new int[] { -6543440, 0 });
  
  static final FString Lit81 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
  
  static final FString Lit82 = new FString("nara.narisoft.kuszab86.smoothbth.SmoothBT");
  
  static final FString Lit83 = new FString("nara.narisoft.kuszab86.smoothbth.SmoothBT");
  
  static final SimpleSymbol Lit84;
  
  static final SimpleSymbol Lit85;
  
  static final SimpleSymbol Lit86;
  
  static final PairWithPosition Lit87;
  
  static final PairWithPosition Lit88;
  
  static final PairWithPosition Lit89;
  
  static final SimpleSymbol Lit90;
  
  static final SimpleSymbol Lit91;
  
  static final SimpleSymbol Lit92;
  
  static final SimpleSymbol Lit93;
  
  static final IntNum Lit94 = IntNum.make(2);
  
  static final PairWithPosition Lit95;
  
  static final IntNum Lit96 = IntNum.make(0);
  
  static final PairWithPosition Lit97;
  
  static final IntNum Lit98 = IntNum.make(-3);
  
  static final PairWithPosition Lit99;
  
  static final SimpleSymbol Lit100;
  
  static final IntNum Lit101 = IntNum.make(1);
  
  static final PairWithPosition Lit102;
  
  static final PairWithPosition Lit103;
  
  static final IntNum Lit104 = IntNum.make(-13369549);
  
  static final IntNum Lit105 = IntNum.make(-65536);
  
  static final SimpleSymbol Lit106;
  
  static final PairWithPosition Lit107;
  
  static final SimpleSymbol Lit108;
  
  static final SimpleSymbol Lit109;
  
  static final FString Lit110 = new FString("nara.narisoft.spinner.loading.NaraLoading");
  
  static final FString Lit111 = new FString("nara.narisoft.spinner.loading.NaraLoading");
  
  static final SimpleSymbol Lit112;
  
  static final SimpleSymbol Lit113;
  
  static final FString Lit114 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
  
  static final FString Lit115 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
  
  static final FString Lit116 = new FString("com.google.appinventor.components.runtime.Notifier");
  
  static final FString Lit117 = new FString("com.google.appinventor.components.runtime.Notifier");
  
  static final FString Lit118 = new FString("nara.narisoft.kuszab86.posbluetooth.PosBluetooth");
  
  static final SimpleSymbol Lit119;
  
  static final FString Lit120 = new FString("nara.narisoft.kuszab86.posbluetooth.PosBluetooth");
  
  static final FString Lit121 = new FString("nara.narisoft.kuszab86.drawreceipt.DrawReceipt");
  
  static final SimpleSymbol Lit122;
  
  static final FString Lit123 = new FString("nara.narisoft.kuszab86.drawreceipt.DrawReceipt");
  
  static final FString Lit124 = new FString("edu.moliata.imageprint.ImagePrint");
  
  static final SimpleSymbol Lit125;
  
  static final FString Lit126 = new FString("edu.moliata.imageprint.ImagePrint");
  
  static final FString Lit127 = new FString("com.google.appinventor.components.runtime.TinyDB");
  
  static final FString Lit128 = new FString("com.google.appinventor.components.runtime.TinyDB");
  
  static final SimpleSymbol Lit129;
  
  static final SimpleSymbol Lit130;
  
  static final SimpleSymbol Lit131;
  
  static final SimpleSymbol Lit132;
  
  static final SimpleSymbol Lit133;
  
  static final SimpleSymbol Lit134;
  
  static final SimpleSymbol Lit135;
  
  static final SimpleSymbol Lit136;
  
  static final SimpleSymbol Lit137;
  
  static final SimpleSymbol Lit138;
  
  static final SimpleSymbol Lit139;
  
  static final SimpleSymbol Lit140;
  
  static final SimpleSymbol Lit141;
  
  static final SimpleSymbol Lit142;
  
  static final SimpleSymbol Lit143;
  
  /**
   * Holds the form's global variables, such as p$DISKONEK_BT, apart from form$Mnenvironment, which
   * holds components and handlers; addToGlobalVarEnvironment is what writes here.
   */
  public Environment global$Mnvar$Mnenvironment;
  
  public Symbol form$Mnname$Mnsymbol;
  
  /**
   * Pending (symbol thunk) pairs, newest first; $define reverses the list, applies each thunk once
   * and binds its result.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  
  /**
   * Pending (componentName . eventName) pairs, newest first, that $define registers with
   * EventDispatcher.
   */
  public LList events$Mnto$Mnregister;
  
  /**
   * Pending promises forced by $define after global variables are bound and before component init
   * thunks run.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  
  /**
   * Pending four-element entries (container type name initThunk), consed newest first; $define
   * reverses them so a container queued earlier is created before the components placed in it.
   */
  public LList components$Mnto$Mncreate;
  
  /**
   * Binds component names and handler names such as Button1$Click to their objects. run creates
   * it, so it is null until run has executed.
   */
  public Environment form$Mnenvironment;
  
  /**
   * Reset to null by run and set to this form by $define only after run has returned.
   */
  public static printer instance;
  
  public Boolean $Stdebug$Mnform$St;
  
  /**
   * Handles built by the constructor; each pairs a selector number and a symbol with the frame,
   * and these objects are what run binds into the environments.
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
  
  /**
   * The static lambda handles are reassigned on every constructor call, so a second printer
   * instance replaces the handles held by the first.
   */
  static ModuleMethod lambda$Fn1;
  
  public final ModuleMethod $define;
  
  static ModuleMethod lambda$Fn2;
  
  static ModuleMethod lambda$Fn4;
  
  static ModuleMethod lambda$Fn3;
  
  static ModuleMethod lambda$Fn5;
  
  public final ModuleMethod printer$Initialize;
  
  public final ModuleMethod printer$BackPressed;
  
  static ModuleMethod lambda$Fn6;
  
  static ModuleMethod lambda$Fn7;
  
  public final ModuleMethod Button1$Click;
  
  static ModuleMethod lambda$Fn8;
  
  static ModuleMethod lambda$Fn9;
  
  public final ModuleMethod List_Picker1$BeforePicking;
  
  public final ModuleMethod List_Picker1$AfterPicking;
  
  static ModuleMethod lambda$Fn10;
  
  static ModuleMethod lambda$Fn11;
  
  public final ModuleMethod Button2$Click;
  
  static ModuleMethod lambda$Fn12;
  
  static ModuleMethod lambda$Fn13;
  
  public final ModuleMethod Button3$Click;
  
  static ModuleMethod lambda$Fn14;
  
  static ModuleMethod lambda$Fn15;
  
  static ModuleMethod lambda$Fn16;
  
  static ModuleMethod lambda$Fn17;
  
  public final ModuleMethod SmoothBT1$OnDevicesFound;
  
  public final ModuleMethod SmoothBT1$OnBTStateChanged;
  
  public final ModuleMethod NaraLoading1$LoadLayoutClicked;
  
  static {
    // Symbols come from readResolve so each is the interned instance and compares == to any other
    // symbol of the same name.
    try {
      Lit143 = (SimpleSymbol)new SimpleSymbol("any").readResolve();
      Lit142 = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      Lit141 = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      Lit140 = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      Lit139 = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      Lit138 = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit137 = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      Lit136 = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      Lit135 = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      Lit134 = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit133 = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit132 = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit131 = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      Lit130 = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      Lit129 = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      Lit125 = (SimpleSymbol)new SimpleSymbol("ImagePrint1").readResolve();
      Lit122 = (SimpleSymbol)new SimpleSymbol("DrawReceipt1").readResolve();
      Lit119 = (SimpleSymbol)new SimpleSymbol("PosBluetooth1").readResolve();
      Lit113 = (SimpleSymbol)new SimpleSymbol("LoadLayoutClicked").readResolve();
      Lit112 = (SimpleSymbol)new SimpleSymbol("NaraLoading1$LoadLayoutClicked").readResolve();
      Lit109 = (SimpleSymbol)new SimpleSymbol("OnBTStateChanged").readResolve();
      Lit108 = (SimpleSymbol)new SimpleSymbol("SmoothBT1$OnBTStateChanged").readResolve();
      Lit12 = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      // Lit12 is assigned on the line just above, so this type list holds the real symbol;
      // building it before that assignment would put null into the list.
      Lit107 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 361441);
      Lit106 = (SimpleSymbol)new SimpleSymbol("$message").readResolve();
      Lit103 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 361047);
      Lit102 = PairWithPosition.make(Lit143, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360949), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360944);
      Lit100 = (SimpleSymbol)new SimpleSymbol("Stop").readResolve();
      Lit99 = PairWithPosition.make(Lit143, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360771), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360766);
      Lit97 = PairWithPosition.make(Lit143, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360671), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360666);
      Lit95 = PairWithPosition.make(Lit143, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360559), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 360554);
      Lit93 = (SimpleSymbol)new SimpleSymbol("$state").readResolve();
      Lit92 = (SimpleSymbol)new SimpleSymbol("OnDevicesFound").readResolve();
      Lit91 = (SimpleSymbol)new SimpleSymbol("SmoothBT1$OnDevicesFound").readResolve();
      Lit90 = (SimpleSymbol)new SimpleSymbol("Open").readResolve();
      Lit89 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 352633);
      Lit88 = PairWithPosition.make(Lit12, PairWithPosition.make(Lit12, PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 352616), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 352611), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 352605);
      Lit53 = (SimpleSymbol)new SimpleSymbol("list").readResolve();
      Lit87 = PairWithPosition.make(Lit53, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 352566);
      Lit86 = (SimpleSymbol)new SimpleSymbol("ShowAlert").readResolve();
      Lit85 = (SimpleSymbol)new SimpleSymbol("Notifier1").readResolve();
      Lit84 = (SimpleSymbol)new SimpleSymbol("$deviceNames").readResolve();
      Lit76 = (SimpleSymbol)new SimpleSymbol("Button3$Click").readResolve();
      Lit75 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 266349);
      Lit74 = (SimpleSymbol)new SimpleSymbol("SendText").readResolve();
      Lit72 = (SimpleSymbol)new SimpleSymbol("Button3").readResolve();
      Lit70 = (SimpleSymbol)new SimpleSymbol("Button2$Click").readResolve();
      Lit68 = (SimpleSymbol)new SimpleSymbol("Button2").readResolve();
      Lit66 = (SimpleSymbol)new SimpleSymbol("AfterPicking").readResolve();
      Lit65 = (SimpleSymbol)new SimpleSymbol("List_Picker1$AfterPicking").readResolve();
      Lit64 = PairWithPosition.make(Lit12, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 193146), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 193140);
      Lit63 = PairWithPosition.make(Lit12, PairWithPosition.make(Lit143, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 193033), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 193027);
      Lit62 = (SimpleSymbol)new SimpleSymbol("StoreValue").readResolve();
      Lit61 = (SimpleSymbol)new SimpleSymbol("Tiny_DB1").readResolve();
      Lit59 = (SimpleSymbol)new SimpleSymbol("IsConnected").readResolve();
      Lit58 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 192637);
      Lit57 = (SimpleSymbol)new SimpleSymbol("Selection").readResolve();
      Lit56 = (SimpleSymbol)new SimpleSymbol("Connect").readResolve();
      Lit55 = (SimpleSymbol)new SimpleSymbol("BeforePicking").readResolve();
      Lit54 = (SimpleSymbol)new SimpleSymbol("List_Picker1$BeforePicking").readResolve();
      Lit52 = (SimpleSymbol)new SimpleSymbol("AddressesAndNames").readResolve();
      Lit51 = (SimpleSymbol)new SimpleSymbol("Elements").readResolve();
      Lit49 = (SimpleSymbol)new SimpleSymbol("List_Picker1").readResolve();
      Lit47 = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      Lit46 = (SimpleSymbol)new SimpleSymbol("Button1$Click").readResolve();
      Lit45 = (SimpleSymbol)new SimpleSymbol("Start").readResolve();
      Lit44 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 147619);
      Lit43 = (SimpleSymbol)new SimpleSymbol("UpdateText").readResolve();
      Lit42 = (SimpleSymbol)new SimpleSymbol("DoDiscovery").readResolve();
      Lit40 = (SimpleSymbol)new SimpleSymbol("Button1").readResolve();
      Lit37 = (SimpleSymbol)new SimpleSymbol("Horizontal_Scroll_Arrangement1").readResolve();
      Lit35 = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      Lit34 = (SimpleSymbol)new SimpleSymbol("printer$BackPressed").readResolve();
      Lit33 = PairWithPosition.make(Lit12, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 90192);
      Lit32 = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      Lit31 = (SimpleSymbol)new SimpleSymbol("printer$Initialize").readResolve();
      Lit30 = (SimpleSymbol)new SimpleSymbol("RequestPermission").readResolve();
      Lit29 = PairWithPosition.make((SimpleSymbol)new SimpleSymbol("boolean").readResolve(), LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 82299);
      Lit28 = (SimpleSymbol)new SimpleSymbol("IsBluetoothEnabled").readResolve();
      Lit27 = (SimpleSymbol)new SimpleSymbol("TryConnection").readResolve();
      // The component symbol is needed only inside Lit26, so it stays a local instead of a field.
      SimpleSymbol componentSymbol = (SimpleSymbol)new SimpleSymbol("component").readResolve();
      Lit10 = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      Lit26 = PairWithPosition.make(componentSymbol, PairWithPosition.make(Lit10, PairWithPosition.make(Lit10, LList.Empty, "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 82115), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 82108), "/tmp/1593263217585_0.07614557638897557-0/youngandroidproject/../src/io/zaldatec/sample_user/tiket_antri/printer.yail", 82097);
      Lit25 = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      Lit23 = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
      Lit22 = (SimpleSymbol)new SimpleSymbol("LoadingLayout").readResolve();
      Lit21 = (SimpleSymbol)new SimpleSymbol("NaraLoading1").readResolve();
      Lit20 = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      Lit19 = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      Lit17 = (SimpleSymbol)new SimpleSymbol("PrimaryColorDark").readResolve();
      Lit15 = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      Lit14 = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      Lit13 = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      Lit11 = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      Lit8 = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      Lit7 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      Lit6 = (SimpleSymbol)new SimpleSymbol("SmoothBT1").readResolve();
      Lit5 = (SimpleSymbol)new SimpleSymbol("Disconnect").readResolve();
      Lit4 = (SimpleSymbol)new SimpleSymbol("Bluetooth_Client1").readResolve();
      Lit3 = (SimpleSymbol)new SimpleSymbol("p$DISKONEK_BT").readResolve();
      Lit2 = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol)new SimpleSymbol("printer").readResolve();
    } catch (Throwable thrown) {
      // rethrow lets the static block pass on any Throwable unchanged.
      throw rethrow(thrown);
    } 
  }
  
  /**
   * Registers this module with Kawa's ModuleInfo, creates the frame with a back-reference in
   * $main, and builds each handle. The third argument packs arity as min plus max shifted left
   * twelve bits. So 4097 is exactly one argument, 8194 exactly two, 8193 one or two (the optional
   * default of lookup-in-form-environment), 16388 exactly four and 0 none.
   */
  public printer() {
    ModuleInfo.register(this);
    printer$frame frame = new printer$frame();
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 5, Lit129, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 6, Lit130, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 7, Lit131, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 8, Lit132, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 10, Lit133, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 11, Lit134, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 12, Lit135, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 13, Lit136, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 14, Lit137, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 15, Lit138, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 16, Lit139, 4097);
    // Unlike its neighbours, this handle is named by a plain string rather than an interned Lit
    // symbol.
    this.process$Mnexception = new ModuleMethod(frame, 17, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 18, Lit140, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 19, Lit141, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 20, Lit142, 8194);
    lambda$Fn1 = new ModuleMethod(frame, 21, null, 0);
    // Only lambda$Fn1 carries a source-location property; it is the thunk that $define binds to
    // *the-null-value*.
    lambda$Fn1.setProperty("source-location", "/tmp/runtime3919887220254105238.scm:615");
    this.$define = new ModuleMethod(frame, 22, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 26, null, 0);
    this.printer$Initialize = new ModuleMethod(frame, 27, Lit31, 0);
    this.printer$BackPressed = new ModuleMethod(frame, 28, Lit34, 0);
    lambda$Fn6 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 30, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 31, Lit46, 0);
    lambda$Fn8 = new ModuleMethod(frame, 32, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 33, null, 0);
    this.List_Picker1$BeforePicking = new ModuleMethod(frame, 34, Lit54, 0);
    // AfterPicking is the only event handle here taking one argument (4097), matching its
    // selection parameter; the two SmoothBT1 handlers take two (8194).
    this.List_Picker1$AfterPicking = new ModuleMethod(frame, 35, Lit65, 4097);
    lambda$Fn10 = new ModuleMethod(frame, 36, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 37, null, 0);
    this.Button2$Click = new ModuleMethod(frame, 38, Lit70, 0);
    lambda$Fn12 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 40, null, 0);
    this.Button3$Click = new ModuleMethod(frame, 41, Lit76, 0);
    lambda$Fn14 = new ModuleMethod(frame, 42, null, 0);
    lambda$Fn15 = new ModuleMethod(frame, 43, null, 0);
    lambda$Fn16 = new ModuleMethod(frame, 44, null, 0);
    lambda$Fn17 = new ModuleMethod(frame, 45, null, 0);
    this.SmoothBT1$OnDevicesFound = new ModuleMethod(frame, 46, Lit91, 8194);
    this.SmoothBT1$OnBTStateChanged = new ModuleMethod(frame, 47, Lit108, 8194);
    this.NaraLoading1$LoadLayoutClicked = new ModuleMethod(frame, 48, Lit112, 0);
  }
  
  /**
   * Evaluates the form body. Each step checks runtime.$Stthis$Mnis$Mnthe$Mnrepl$St: when it is
   * anything but FALSE, the step acts on the live form at once (the live-form branch). Otherwise
   * the step is only queued for $define, so no component exists when this method returns.
   */
  public final void run(CallContext context) {
    Consumer consumer = context.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol printer, and the global one after that
    // name plus "-global-vars", giving printer-global-vars; both start empty on each run.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(this.Lit0));
    FString fString = strings.stringAppend(new Object[] { misc.symbol$To$String(this.Lit0), "-global-vars" });
    this.global$Mnvar$Mnenvironment = Environment.make((fString == null) ? null : fString.toString());
    // Cleared here and set again at the end of $define, so instance stays null for the whole of
    // run.
    instance = null;
    this.form$Mnname$Mnsymbol = this.Lit0;
    // The four pending lists are reset, so a repeated run does not queue the same entries twice.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // p$DISKONEK_BT is the global that Button2$Click later applies. Outside the live-form branch,
    // its value is whatever the queued thunk returns when $define calls it once.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(this.Lit3, lambda$Fn2), consumer);
    } else {
      addToGlobalVars(this.Lit3, lambda$Fn3);
    } 
    // Sets the same six form properties as lambda6. Outside the live-form branch they wait in a
    // Promise and are applied only when $define forces it, after all components exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit13, "APP_ID", this.Lit12);
      runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit14, "tiket_antri", this.Lit12);
      // PrimaryColor and PrimaryColorDark are coerced as numbers (Lit10); the other four
      // properties are coerced as text (Lit12).
      runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit15, this.Lit16, this.Lit10);
      runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit17, this.Lit18, this.Lit10);
      runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit19, "none", this.Lit12);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(this.Lit0, this.Lit20, "printer", this.Lit12), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(lambda$Fn5));
    } 
    // Each handler is bound under its full event name before its event is registered;
    // dispatchEvent finds handlers only through this binding.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit31, this.printer$Initialize);
    } else {
      addToFormEnvironment(this.Lit31, this.printer$Initialize);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "printer", "Initialize");
    } else {
      addToEvents(this.Lit0, this.Lit32);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit34, this.printer$BackPressed);
    } else {
      addToFormEnvironment(this.Lit34, this.printer$BackPressed);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "printer", "BackPressed");
    } else {
      addToEvents(this.Lit0, this.Lit35);
    } 
    // Fields are nulled here and filled by $define; a container of Lit0 means the form itself.
    this.Horizontal_Scroll_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit36, this.Lit37, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit38, this.Lit37, Boolean.FALSE);
    } 
    // Button1 and List_Picker1 name Horizontal_Scroll_Arrangement1 (Lit37) as their container, so
    // that arrangement must be queued before them; the reversal in $define relies on this order.
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit37, this.Lit39, this.Lit40, lambda$Fn6), consumer);
    } else {
      // The last argument is an init thunk that sets design-time properties. Entries queued with
      // Boolean.FALSE, like the arrangement above, have none and are skipped by $define.
      addToComponents(this.Lit37, this.Lit41, this.Lit40, lambda$Fn7);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit46, this.Button1$Click);
    } else {
      addToFormEnvironment(this.Lit46, this.Button1$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(this.Lit40, this.Lit47);
    } 
    this.List_Picker1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit37, this.Lit48, this.Lit49, lambda$Fn8), consumer);
    } else {
      addToComponents(this.Lit37, this.Lit50, this.Lit49, lambda$Fn9);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit54, this.List_Picker1$BeforePicking);
    } else {
      addToFormEnvironment(this.Lit54, this.List_Picker1$BeforePicking);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "List_Picker1", "BeforePicking");
    } else {
      addToEvents(this.Lit49, this.Lit55);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit65, this.List_Picker1$AfterPicking);
    } else {
      addToFormEnvironment(this.Lit65, this.List_Picker1$AfterPicking);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "List_Picker1", "AfterPicking");
    } else {
      addToEvents(this.Lit49, this.Lit66);
    } 
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit67, this.Lit68, lambda$Fn10), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit69, this.Lit68, lambda$Fn11);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit70, this.Button2$Click);
    } else {
      addToFormEnvironment(this.Lit70, this.Button2$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(this.Lit68, this.Lit47);
    } 
    this.Button3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit71, this.Lit72, lambda$Fn12), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit73, this.Lit72, lambda$Fn13);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit76, this.Button3$Click);
    } else {
      addToFormEnvironment(this.Lit76, this.Button3$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button3", "Click");
    } else {
      addToEvents(this.Lit72, this.Lit47);
    } 
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit77, this.Lit7, lambda$Fn14), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit78, this.Lit7, lambda$Fn15);
    } 
    this.Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit79, this.Lit23, lambda$Fn16), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit81, this.Lit23, lambda$Fn17);
    } 
    // Each component queued from here on passes Boolean.FALSE, so $define runs no init thunk for
    // it.
    this.SmoothBT1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit82, this.Lit6, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit83, this.Lit6, Boolean.FALSE);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit91, this.SmoothBT1$OnDevicesFound);
    } else {
      addToFormEnvironment(this.Lit91, this.SmoothBT1$OnDevicesFound);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "SmoothBT1", "OnDevicesFound");
    } else {
      addToEvents(this.Lit6, this.Lit92);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit108, this.SmoothBT1$OnBTStateChanged);
    } else {
      addToFormEnvironment(this.Lit108, this.SmoothBT1$OnBTStateChanged);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "SmoothBT1", "OnBTStateChanged");
    } else {
      addToEvents(this.Lit6, this.Lit109);
    } 
    this.NaraLoading1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit110, this.Lit21, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit111, this.Lit21, Boolean.FALSE);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(this.Lit112, this.NaraLoading1$LoadLayoutClicked);
    } else {
      addToFormEnvironment(this.Lit112, this.NaraLoading1$LoadLayoutClicked);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "NaraLoading1", "LoadLayoutClicked");
    } else {
      addToEvents(this.Lit21, this.Lit113);
    } 
    this.Bluetooth_Client1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit114, this.Lit4, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit115, this.Lit4, Boolean.FALSE);
    } 
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit116, this.Lit85, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit117, this.Lit85, Boolean.FALSE);
    } 
    this.PosBluetooth1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit118, this.Lit119, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit120, this.Lit119, Boolean.FALSE);
    } 
    this.DrawReceipt1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit121, this.Lit122, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit123, this.Lit122, Boolean.FALSE);
    } 
    this.ImagePrint1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit124, this.Lit125, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit126, this.Lit125, Boolean.FALSE);
    } 
    this.Tiny_DB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(this.Lit0, this.Lit127, this.Lit61, Boolean.FALSE), consumer);
    } else {
      addToComponents(this.Lit0, this.Lit128, this.Lit61, Boolean.FALSE);
    } 
    // Runs only after every property, handler and component above has been queued or applied.
    runtime.initRuntime();
  }
  
  /**
   * Used by dispatchGenericEvent to build handler names: a Button raising Click gives "Button"
   * here and the lookup name any$Button$Click.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * The body is empty, so each log call in this class discards its message, even though
   * addToFormEnvironment still builds its Format string first.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * $define uses this for the form itself and for each created component, and run uses it for each
   * event handler.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }
  
  /**
   * Returns defaultValue both when the environment is null and when the name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Only consult the environment when it exists
    boolean hasEnvironment = this.form$Mnenvironment != null;
    return (hasEnvironment && this.form$Mnenvironment.isBound(name)) ? 
      this.form$Mnenvironment.get(name) : defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment, this does not guard against a null environment. It may be
   * called only after run has created form$Mnenvironment; dispatchEvent is its only caller.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }
  
  /**
   * Conses a (component . event) pair onto the front; $define reads the car as the component name
   * and the cdr as the event name.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * The Button1 entry becomes (Horizontal_Scroll_Arrangement1 Button-type Button1 initThunk).
   * $define reads the car as container, cadr as type, caddr as name and cadddr as init thunk, so
   * the field order here must not change.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = 
      lists.cons(LList.list4(containerName, componentType, componentName, initThunk), 
        this.components$Mnto$Mncreate);
  }
  
  /**
   * The thunk is applied in $define, not here, after every component has been created and bound.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = 
      lists.cons(LList.list2(var, valThunk), 
        this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * $define reverses this list before forcing it, so promises run in the order they were added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Forwards the error's text to RetValManager; a null error sends null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(((error == null) ? null : error.toString()));
  }
  
  /**
   * Reads the message by calling ex's getMessage through Kawa named-part lookup. It then shows an
   * alert titled with the YailRuntimeError type, or "Runtime Error" for other throwables, with the
   * button text "End Application".
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, this.Lit1));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), 
          (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", 
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } 
  }
  
  /**
   * Returns true only when the registered name is bound to this exact component and its handler
   * ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled;
    // The symbol is interned, so it matches the Lit symbol the component was bound under in
    // $define.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    // A name no longer bound in the form environment is unregistered, so later events under that
    // name stop arriving here.
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // Identity check: a different object carrying the same registered name is not handled and
      // yields false.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        // For Button1 and Click this resolves the symbol Button1$Click, the name run bound
        // Button1$Click under via Lit46.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The arguments become a Scheme list spread over the handler's parameters: AfterPicking
          // gets one, and each SmoothBT1 handler gets two.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          // A PermissionNeeded event raised by the form itself goes to processException. Any other
          // permission failure goes to PermissionDenied with the permission the exception names.
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(permissionException);
          } else {
            PermissionDenied(componentObject, eventName, permissionException.getPermissionNeeded());
          } 
          handled = false;
        } catch (Throwable throwable) {
          // Other errors are passed to the no-op logger, printed and shown in an alert, and the
          // event counts as not handled.
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          handled = false;
        } 
      } else {
        handled = false;
      } 
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    } 
    return handled;
  }
  
  /**
   * Catch-all for events of a whole component type. If a handler is bound, it receives the
   * component, notAlreadyHandled as a Boolean, and then the event arguments.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    FString handlerName = strings.stringAppend(new Object[] { "any$", getSimpleName(componentObject), "$", eventName });
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(handlerName);
    // The one-argument lookup returns Boolean.FALSE when unbound. None of the names run binds
    // starts with any$, so unless one is added later, the event is dropped here.
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE)
      try {
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(componentObject, eventName, permissionException.getPermissionNeeded());
        } 
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }  
  }
  
  /**
   * Button3 and Click yield the symbol Button3$Click, bound in run via Lit76; an unbound pair
   * yields Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(((componentName == null) ? 
              null : componentName.toString()), ((eventName == null) ? 
              null : eventName.toString()))));
  }
  
  /**
   * Builds the whole form; the order of the phases below matters because each reads what the
   * previous one produced.
   */
  @Override
  public void $define() {
    try {
      // Scheme must be Kawa's default language before run evaluates the form body and before
      // Scheme.apply is used below.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from run is reported but does not stop $define, so whatever was queued
        // before the failure is still built.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      instance = this;
      // Binds the form symbol printer to this form, so components whose container is Lit0 find the
      // form when their container is looked up.
      addToFormEnvironment(this.Lit0, this);
      LList events = this.events$Mnto$Mnregister;
      // Registers each queued pair with EventDispatcher so that events for it are delegated to
      // this form.
      for (Object rest = events; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
        Pair pair = (Pair)rest;
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), 
            (eventName == null) ? null : eventName.toString());
      } 
      try {
        // Reversing restores queue order, so Horizontal_Scroll_Arrangement1 is created before
        // Button1 and List_Picker1 look it up as their container.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // This is queued after the component reversal but before globals are reversed. The list
        // (*the-null-value* p$DISKONEK_BT) therefore reverses to bind p$DISKONEK_BT first and
        // *the-null-value* last.
        addToGlobalVars(this.Lit2, lambda$Fn1);
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // A container name that was never bound comes back as Boolean.FALSE and is passed to the
          // constructor as the container.
          Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
          // Invoke.make constructs the class named by the type string, with the container as its
          // single constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the object in the public field named like the component symbol, then binds the
          // same object in the form environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol)componentName, componentObject);
        } 
        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        for (Object rest = globalVars; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          Pair pair = (Pair)rest;
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // Each thunk is applied exactly once here, and its result, not the thunk, is bound.
          addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        } 
        // Forced after globals are bound, so the deferred form properties such as AppName and
        // Title are set only once every component exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          Pair pair = (Pair)rest;
          misc.force(pair.getCar());
        } 
        // Design-time properties come next; entries whose thunk is Boolean.FALSE are skipped.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk); 
        } 
        // Each component's Initialize runs last, read back from its field, so every component
        // already carries its design properties.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
      } catch (YailRuntimeError yailRuntimeError) {
        // A YailRuntimeError raised while building is shown in an alert; any other Throwable
        // reaches the outer catch and is rethrown.
        processException(yailRuntimeError);
      } 
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } 
  }
  
  /**
   * Joins the names of the given symbols into one interned symbol; for example, Button1 and $Click
   * give Button1$Click. Names are consed in reverse and then reversed in place, so argument order
   * is kept.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) {
    try {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
        Pair pair = (Pair)rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
      } 
      return misc.string$To$Symbol(
          (CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } 
  }
  
  static Object lambda2() {
    return null;
  }
  
  /**
   * Drops the link on Bluetooth_Client1 first and then on SmoothBT1, then sets Label1's TextColor
   * to Lit9 and its text to "Tidak Terhubung"; lambda5 repeats exactly these steps.
   */
  static Object lambda3() {
    runtime.callComponentMethod(Lit4, Lit5, LList.Empty, LList.Empty);
    runtime.callComponentMethod(Lit6, Lit5, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Lit7, Lit8, Lit9, Lit10);
    return runtime.setAndCoerceProperty$Ex(Lit7, Lit11, "Tidak Terhubung", Lit12);
  }
  
  /**
   * Returns the lambda$Fn4 handle itself instead of calling it, so a caller that applies this once
   * receives a procedure it can call again later.
   */
  static Procedure lambda4() {
    return lambda$Fn4;
  }
  
  static Object lambda5() {
    runtime.callComponentMethod(Lit4, Lit5, LList.Empty, LList.Empty);
    runtime.callComponentMethod(Lit6, Lit5, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Lit7, Lit8, Lit9, Lit10);
    return runtime.setAndCoerceProperty$Ex(Lit7, Lit11, "Tidak Terhubung", Lit12);
  }
  
  /**
   * Sets the same form properties, with the same values and coercion types, as run's live-form
   * branch.
   */
  static Object lambda6() {
    runtime.setAndCoerceProperty$Ex(Lit0, Lit13, "APP_ID", Lit12);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit14, "tiket_antri", Lit12);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit15, Lit16, Lit10);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit17, Lit18, Lit10);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit19, "none", Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit20, "printer", Lit12);
  }
  
  /**
   * Handles the form's Initialize event. It shows NaraLoading1's loading layout over
   * Vertical_Arrangement1 with 75 and that arrangement's BackgroundColor, then asks SmoothBT1 for
   * TryConnection. It requests permission only when IsBluetoothEnabled is false.
   */
  public Object printer$Initialize()
    throws Throwable {
    // setThisForm makes runtime lookups in this handler resolve against this form; each handler
    // here calls it before touching components.
    runtime.setThisForm();
    // The arrangement is passed as the component object looked up in the environment, not as its
    // name, matching the component slot of Lit26.
    runtime.callComponentMethod(this.Lit21, this.Lit22, 
        LList.list3(runtime.lookupInCurrentFormEnvironment(this.Lit23), this.Lit24, 
          runtime.get$Mnproperty.apply2(this.Lit23, this.Lit25)), this.Lit26);
    runtime.callComponentMethod(this.Lit6, this.Lit27, LList.Empty, LList.Empty);
    // yail-not on IsBluetoothEnabled: a true result leads to RequestPermission, while false
    // returns Values.empty, which is no value.
    return (runtime.callYailPrimitive(runtime.yail$Mnnot, 
        LList.list1(runtime.get$Mnproperty.apply2(this.Lit6, this.Lit28)), this.Lit29, "not") != Boolean.FALSE) ? 
      runtime.callComponentMethod(this.Lit6, this.Lit30, LList.Empty, LList.Empty) : 
      Values.empty;
  }
  
  /**
   * Pressing back opens the screen named CEK_LOKET.
   */
  public Object printer$BackPressed() {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("CEK_LOKET"), this.Lit33, "open another screen");
  }
  
  static Object lambda7() {
    return runtime.setAndCoerceProperty$Ex(Lit40, Lit11, "Scan", Lit12);
  }
  
  static Object lambda8() {
    return runtime.setAndCoerceProperty$Ex(Lit40, Lit11, "Scan", Lit12);
  }
  
  /**
   * Starts a device scan on SmoothBT1, sets the loader text to "mohon tunggu" and shows the
   * loader. It stays up until one of the Stop calls in SmoothBT1$OnBTStateChanged or
   * NaraLoading1$LoadLayoutClicked runs.
   */
  public Object Button1$Click() {
    runtime.setThisForm();
    runtime.callComponentMethod(this.Lit6, this.Lit42, LList.Empty, LList.Empty);
    runtime.callComponentMethod(this.Lit21, this.Lit43, LList.list1("mohon tunggu"), this.Lit44);
    return runtime.callComponentMethod(this.Lit21, this.Lit45, LList.Empty, LList.Empty);
  }
  
  static Object lambda9() {
    return runtime.setAndCoerceProperty$Ex(Lit49, Lit11, "Pilih Printer", Lit12);
  }
  
  static Object lambda10() {
    return runtime.setAndCoerceProperty$Ex(Lit49, Lit11, "Pilih Printer", Lit12);
  }
  
  /**
   * Refills the picker, coerced as a list, from Bluetooth_Client1's AddressesAndNames as picking
   * begins; this replaces any Elements set earlier by SmoothBT1$OnDevicesFound.
   */
  public Object List_Picker1$BeforePicking()
    throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(this.Lit49, this.Lit51, 
        runtime.get$Mnproperty.apply2(this.Lit4, this.Lit52), this.Lit53);
  }
  
  /**
   * Passes the selected entry to Bluetooth_Client1.Connect and copies it into the picker's Text.
   * The TinyDB tag "PRINTER TERHUBUNG" then records whether IsConnected is true.
   */
  public Object List_Picker1$AfterPicking(Object selection)
    throws Throwable {
    Object result;
    // The sanitized selection is not kept; the handler reads the picker's Selection property
    // instead.
    runtime.sanitizeComponentData(selection);
    runtime.setThisForm();
    runtime.callComponentMethod(this.Lit4, this.Lit56, 
        LList.list1(runtime.get$Mnproperty.apply2(this.Lit49, this.Lit57)), this.Lit58);
    runtime.setAndCoerceProperty$Ex(this.Lit49, this.Lit11, 
        runtime.get$Mnproperty.apply2(this.Lit49, this.Lit57), this.Lit12);
    // Only a successful connection changes Label1, to TextColor Lit60 and "PRINTER TERHUBUNG". On
    // failure the label keeps its previous state and only the stored flag becomes false.
    if (runtime.get$Mnproperty.apply2(this.Lit4, this.Lit59) != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit8, this.Lit60, this.Lit10);
      runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit11, "PRINTER TERHUBUNG", this.Lit12);
      // Lit63 and Lit64 both type the StoreValue arguments as (text any).
      result = runtime.callComponentMethod(this.Lit61, this.Lit62, LList.list2("PRINTER TERHUBUNG", Boolean.TRUE), this.Lit63);
    } else {
      result = runtime.callComponentMethod(this.Lit61, this.Lit62, LList.list2("PRINTER TERHUBUNG", Boolean.FALSE), this.Lit64);
    } 
    return result;
  }
  
  static Object lambda11() {
    return runtime.setAndCoerceProperty$Ex(Lit68, Lit11, "Diskonek", Lit12);
  }
  
  static Object lambda12() {
    return runtime.setAndCoerceProperty$Ex(Lit68, Lit11, "Diskonek", Lit12);
  }
  
  /**
   * Applies whatever is bound to the global p$DISKONEK_BT with no arguments; if that name is
   * unbound, the lookup default *the-null-value* is what gets applied.
   */
  public Object Button2$Click()
    throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(
          this.Lit3, runtime.$Stthe$Mnnull$Mnvalue$St));
  }
  
  static Object lambda13() {
    return runtime.setAndCoerceProperty$Ex(Lit72, Lit11, "Test Print", Lit12);
  }
  
  static Object lambda14() {
    return runtime.setAndCoerceProperty$Ex(Lit72, Lit11, "Test Print", Lit12);
  }
  
  /**
   * Sends the fixed line "koneksi ke printer berhasil" over Bluetooth_Client1, so a connection
   * from List_Picker1$AfterPicking must already exist.
   */
  public Object Button3$Click() {
    runtime.setThisForm();
    return runtime.callComponentMethod(this.Lit4, this.Lit74, 
        LList.list1("koneksi ke printer berhasil"), this.Lit75);
  }
  
  static Object lambda15() {
    return runtime.setAndCoerceProperty$Ex(Lit7, Lit11, "Status", Lit12);
  }
  
  static Object lambda16() {
    return runtime.setAndCoerceProperty$Ex(Lit7, Lit11, "Status", Lit12);
  }
  
  /**
   * Vertical_Arrangement1's BackgroundColor becomes Lit80, the property that printer$Initialize
   * later reads for the loading layout; init thunks run before Initialize, so the value is already
   * set.
   */
  static Object lambda17() {
    return runtime.setAndCoerceProperty$Ex(Lit23, Lit25, Lit80, Lit10);
  }
  
  static Object lambda18() {
    return runtime.setAndCoerceProperty$Ex(Lit23, Lit25, Lit80, Lit10);
  }
  
  /**
   * Puts the found names into the picker, alerts how many were found and opens the picker;
   * deviceAddress is only sanitized.
   */
  public Object SmoothBT1$OnDevicesFound(Object deviceNames, Object deviceAddress) {
    Object names = runtime.sanitizeComponentData(deviceNames);
    runtime.sanitizeComponentData(deviceAddress);
    runtime.setThisForm();
    // A Package value marks an unbound variable and raises a runtime error
    runtime.setAndCoerceProperty$Ex(this.Lit49, this.Lit51, 
        (names instanceof Package) ? 
        runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", 
            runtime.getDisplayRepresentation(this.Lit84), 
            " is not bound in the current context" }), "Unbound Variable") : 
        names, this.Lit53);
    // Reassigning names here makes the length below count the same value that was placed in
    // Elements.
    if (names instanceof Package) {
      names = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", 
          runtime.getDisplayRepresentation(this.Lit84), 
          " is not bound in the current context" }), "Unbound Variable");
    } 
    // Joins three texts coerced by Lit88: with three names, the alert reads "Founds 3 devices".
    runtime.callComponentMethod(this.Lit85, this.Lit86, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, 
            LList.list3("Founds ", 
              runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, 
                LList.list1(names), this.Lit87, "length of list"), 
              " devices"), this.Lit88, "join")), this.Lit89);
    return runtime.callComponentMethod(this.Lit49, this.Lit90, LList.Empty, LList.Empty);
  }
  
  /**
   * Stops the loader and updates Label1 only when both frame checks pass, then shows the message
   * argument in an alert whatever the checks gave.
   */
  public Object SmoothBT1$OnBTStateChanged(Object state, Object message)
    throws Throwable {
    // The frame carries $state, so the lambdas Fn18 and Fn19 built on it can read the sanitized
    // state.
    printer$frame0 frame = new printer$frame0();
    Object sanitizedState = runtime.sanitizeComponentData(state);
    Object sanitizedMessage = runtime.sanitizeComponentData(message);
    frame.$state = sanitizedState;
    runtime.setThisForm();
    // processAndDelayed$V evaluates the two frame lambdas as a short-circuit and. When it yields
    // FALSE, the loader keeps running and Label1 is left unchanged.
    if (runtime.processAndDelayed$V(new Object[] { frame.lambda$Fn18, frame.lambda$Fn19 }) != Boolean.FALSE) {
      runtime.callComponentMethod(this.Lit21, this.Lit100, LList.Empty, LList.Empty);
      Object currentState = (frame.$state instanceof Package) ? 
        runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", 
            runtime.getDisplayRepresentation(this.Lit93), 
            " is not bound in the current context" }), "Unbound Variable") : 
        frame.$state;
      // Compares state with 1 through yail-equal, typed (any any) by Lit102. State 1 takes the
      // connected branch; 0 or any other value takes the failure branch.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, 
          LList.list2(currentState, this.Lit101), this.Lit102, "=") != Boolean.FALSE) {
        runtime.callComponentMethod(this.Lit85, this.Lit86, LList.list1("Connected"), this.Lit103);
        runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit11, "Terhubung dengan Metode NAMA PRINTER", this.Lit12);
        // Lit104 holds the same number as Lit60, the TextColor List_Picker1$AfterPicking sets on a
        // successful connect.
        runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit8, this.Lit104, this.Lit10);
      } else {
        runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit11, "Printer Gagal Terhubung", this.Lit12);
        runtime.setAndCoerceProperty$Ex(this.Lit7, this.Lit8, this.Lit105, this.Lit10);
      } 
    } 
    if (sanitizedMessage instanceof Package) {
      sanitizedMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", 
          runtime.getDisplayRepresentation(this.Lit106), 
          " is not bound in the current context" }), "Unbound Variable");
    } 
    // Shows the message argument itself, even when the branch above has already raised its own
    // Connected alert.
    return runtime.callComponentMethod(this.Lit85, this.Lit86, LList.list1(sanitizedMessage), this.Lit107);
  }
  
  /**
   * Tapping the loading layout hides it through the same Stop call that SmoothBT1$OnBTStateChanged
   * makes.
   */
  public Object NaraLoading1$LoadLayoutClicked() {
    runtime.setThisForm();
    return runtime.callComponentMethod(this.Lit21, this.Lit100, LList.Empty, LList.Empty);
  }
  
  /**
   * Unbound names give Boolean.FALSE, so callers such as dispatchGenericEvent compare the result
   * with Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Swaps the context's consumer for VoidConsumer, so values that run(context) writes with
   * Values.writeValues are discarded. The saved consumer and any error are then handed to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(context);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    } 
    ModuleBody.runCleanup(context, error, consumer);
  }
  
  /**
   * Throws any Throwable as unchecked by casting it to an inferred type; the RuntimeException
   * return type lets callers write throw rethrow(t), so the compiler sees each such path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
