/*
 * Runs the single screen of a delivery app: an Android activity that hosts the B4A runtime
 * (processBA for the process, activityBA for each instance) and forwards lifecycle, key, menu and
 * permission callbacks to it as named events. The static subs that follow handle those events.
 * Activity_Resume checks connectivity, GPS and the location permission. Siguiente_Click swaps in
 * the "home" layout with a WebView. WebView1_OverrideUrl parses tapped URLs to start navigation,
 * report the position, open photo pages or load invoice data. JobDone stores the invoice fields,
 * which Button1 prints over Bluetooth and Button2 and Button3 share. State is kept in static
 * fields and in the views of mostCurrent, so the event subs only work while an instance is
 * current.
 */
package ixvitec.myapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.GpsSatellite;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.GpsSatelliteWrapper;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is in front. onCreate and onResume set it and onPause clears it, so static
	 * subs that reach views through it (for example _jobdone or _locationchanged) expect it to be
	 * non-null when they run.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after, so only the first activity
	 * created in this process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;

	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused, unfinished instance so that the next onCreate can finish it; onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    BALayout layout;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Invoice keys taken from the last tapped invoice URL in _webview1_overrideurl; Button1 and
	 * Button3 reuse them to build the same data query.
	 */
	public static String _numerofact = "";
	public static String _companyid = "";
	public static String _idcliente = "";
	/**
	 * Created in _process_globals and reinitialized by each DirectPrint run before it checks
	 * whether Bluetooth is enabled.
	 */
	public static Serial _oserial = null;
/**
 * Printer control strings built once in _process_globals and joined into the ticket text by
 * _button1_click.
 */
public static String _cr = "";
public static String _iniciaecs = "";
public static String _select_bit_image_mode = "";
/**
 * Invoice fields that _jobdone fills from the JSON reply and _button1_click, _button2_click and
 * _button3_click read; _globals resets them to empty strings.
 */
public static String _driver_name = "";
public static String _inv_date = "";
public static String _monto = "";
public static String _balance = "";
public static String _company_name = "";
public static String _ship_name = "";
public static String _inv_number = "";
public static String _code_keys = "";
public static String _key_public = "";
public static String _contenedor = "";
public static String _client_name = "";
public static String _pago = "";
public static String _declaracion = "";
public static String _articulos = "";
public static String _comentarios = "";
public static String _dircomp = "";
public static String _telcomp = "";
public static String _numerotel = "";
/**
 * View and job objects that _globals creates again for each new activity instance, before
 * activity_create loads the layouts that use them.
 */
public ButtonWrapper _button1 = null;
public WebViewWrapper _webview1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public httpjob _h = null;
public LabelWrapper _lblsatellites = null;
public LabelWrapper _lbllat = null;
public LabelWrapper _lbllon = null;
public LabelWrapper _lblspeed = null;
public ButtonWrapper _siguiente = null;
public httputils2service _httputils2service = null;
public starter _starter = null;
public conexion_mysql _conexion_mysql = null;
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
	    // The list is created on the first added item, so onCreateOptionsMenu treats a null list
	    // as "no menu".
	    if (menuItems == null)
	        menuItems = new ArrayList<B4AMenuItem>();
	    menuItems.add(item);
    }
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lives for the whole process; only the first activity creates it and sets the
		// display density scale, and later instances only finish an older instance that is still
		// alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixvitec.myapp", "ixvitec.myapp.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime counts the activity as paused until afterFirstLayout has raised
        // activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to the previous instance's activityBA until afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // If startFromActivity returns false, the starter helper runs wl later itself, so the
        // callback is still scheduled once.
        WaitForLayout wl = new WaitForLayout();
        // the starter service runs first; the layout callback is only scheduled here when it was not deferred
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null) {
                return;
            }

			// Until the layout has been measured its width is 0, so the check is posted again
			// every 5 ms until a real size exists.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so that the later percentage-based
			// sizes (such as PerYToCurrent) use a stable base.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A pending callback for an instance that is no longer current does nothing.
		if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "ixvitec.myapp", "ixvitec.myapp.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixvitec.myapp.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run only once per process and must exist before the per-activity globals
        // and activity_create, which read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run code that pauses or replaces this instance, so the resume step
		// is skipped when it is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the menu is rebuilt from the items
        // that activity_create added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {				
				        // The item goes in the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each item raises "<eventname>_click" with a lower-case event name, matching the
            // lower-case event names used elsewhere in this file.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home id is handled here; it becomes activity_actionbarhomeclick and other ids go to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 @Override
 protected void onStop() {
     super.onStop();
    processBA.runHook("onstop", this, null);
 }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once per instance and cached in
		// onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From JELLY_BEAN_MR2 on, the back key is handled in a later handler message rather than
            // inside onKeyDown, and it is reported as consumed at once.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
			
		}
        return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. For the back key, false
         * finishes the activity; for other keys, false lets the default handling run.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                 return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// A null or true result from activity_keyup consumes the key; false or a missing sub falls
		// back to the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause before afterFirstLayout has run (no _activity yet), or pause of an instance that
        // is not current, raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not finishing stores this instance, so a new instance created while
        // this one is still alive will finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            // The message is stale if another instance became current, or none is current, between
            // posting and running, so resume is raised only for the instance that posted it.
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Results go to the runtime first, which sends them to whoever started the request; the
         // hook then receives only the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported with a boolean that is true only when it was granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Only main is checked, so "any activity" means this one is current.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        return vis;
    }

public Common __c = null;
/**
 * Loads the "ini" layout on every create, not only when _firsttime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ini",mostCurrent.activityBA);
return "";
}
/**
 * Two confirmations are needed: a positive answer to both calls ExitApplication. A negative answer
 * to either returns true, which keeps the activity. Any other result, such as a dismissed dialog,
 * falls through to false, which runDirectly treats as finishing the activity.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
int _result = 0;
// the back key asks twice before leaving the application
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_result = 0;
_result = Common.Msgbox2(BA.ObjectToCharSequence("Esta seguro que quiere salir?"),BA.ObjectToCharSequence("Atencion: Se pulsó salir"),"Confirmar","","\tCancelar",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence("Confirmar salir de la Aplicación?"),BA.ObjectToCharSequence("Atencion: Se pulsó salir"),"Salir ahora","","\tCancelar",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
Common.ExitApplication();
 };
if (_result==DialogResponse.NEGATIVE) { 
if (true) return Common.True;};
 };
if (_result==DialogResponse.NEGATIVE) { 
if (true) return Common.True;};
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// GPS is stopped through the starter service only when the connectivity check passes, so while
// offline the GPS is left running on pause.
if (_isconnected()) { 
Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"StopGPS");
 };
return "";
}
public static void  _activity_resume() throws Exception{
// Runs the resumable sub with no parent; all state it needs is static or reached through starter.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
// state machine for Activity_Resume: checks GPS, requests the location permission and starts tracking
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(main parent) {
this.parent = parent;
}
main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return inside a case suspends
    // the sub until WaitFor calls resume again with the event's arguments in result. State -1 ends
    // it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// When offline the sub goes straight to state 16 and ends, so no GPS check or permission request
// happens.
case 1:
this.state = 16;
if (_isconnected()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if (!starter._gps1.getGPSEnabled()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// With GPS off the user is told and sent to the location settings; the permission request is not
// made in this pass and waits for a later resume.
case 6:
this.state = 15;
Common.Msgbox(BA.ObjectToCharSequence("Active el GPS de su dispositivo para brindar la ubicación de los paquetes"),BA.ObjectToCharSequence("SHIPCO TRACKING"),mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("Por Favor activa el GPS de tu dispositivo."),Common.True);
Common.StartActivity(processBA,(Object)(starter._gps1.getLocationSettingsIntent()));
 if (true) break;

// CheckAndRequest raises activity_permissionresult with the permission and a granted flag; resume
// comes back in state 17 with those two values in result.
case 8:
this.state = 9;
starter._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 9;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 9:
this.state = 14;
// A denied permission skips StartGPS and ends the sub.
if (_result) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 14;
Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"StartGPS");
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The body is empty; the permission result is used through the WaitFor in
 * ResumableSub_Activity_Resume (state 17).
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * When online, requests the invoice data again with the stored keys and, if the job reports
 * success, builds and prints a ticket: printer setup codes and three rows of image data, then the
 * invoice text. While offline only a message is shown.
 */
public static String  _button1_click() throws Exception{
String _text = "";
String[] _arr = null;
String _miss = "";
String _item = "";
int _i = 0;
int _x = 0;
if (_isconnected()) { 
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&company="+_companyid+"&factura="+_numerofact+"&codec="+_idcliente,new String[]{"o","json"});
if (mostCurrent._h._success) { 
_text = ""+_iniciaecs;
// ESC 3 n: set line spacing
_text = _text+BA.ObjectToString(Common.Chr(27))+BA.ObjectToString(Common.Chr(51))+BA.ObjectToString(Common.Chr(25));
{
final int step29 = 1;
final int limit29 = (int) (3);
_i = step29 ;
// _i runs 1, 2, 3, so the printer gets three rows of image data.
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))) {
_text = _text+_select_bit_image_mode;
{
// _x runs from 0 to 254, so each row carries 255 characters after the image mode prefix.
final int step31 = 1;
final int limit31 = (int) (254);
_x = 0 ;
for (;(step31 > 0 && _x <= limit31) || (step31 < 0 && _x >= limit31) ;_x = ((int)(0 + _x + step31))) {
_text = _text+BA.ObjectToString(Common.Chr(_x));
 }
};
_text = _text+_cr;
 }
};
// ESC 2: return to the default line spacing
_text = _text+BA.ObjectToString(Common.Chr(27))+BA.ObjectToString(Common.Chr(50));
_text = _text+_cr+_cr+_cr;
_miss = "";
// Splits the comma-separated article list into lines, for example "box,bag" becomes
// "box\r\nbag\r\n", and stores the result back in _articulos.
_arr = Regex.Split(",",_articulos);
{
final String[] group45 = _arr;
final int groupLen45 = group45.length
;int index45 = 0;
;
for (; index45 < groupLen45;index45++){
_item = group45[index45];
_miss = _miss+_item+Common.CRLF;
 }
};
_articulos = _miss;
if ((_comentarios).equals("")) { 
_comentarios = "";
 }else {
_comentarios = _comentarios+Common.CRLF+Common.CRLF;
 };
// Sets the process-wide date format used by DateTime.Date for the FHR line of the ticket.
DateTime.setDateFormat("dd MMM yyyy hh:mm:ss");
// the ticket starts with the printer commands built in _text above
_directprint("BlueTooth Printer",_text+("\n"+
"\n"+
_company_name+"\n"+
"TEL : "+_telcomp+"\n"+
"FHR : "+DateTime.Date(DateTime.getNow())+"\n"+
"\n"+
"FECHA  :"+_inv_date+"\n"+
"FACTURA: "+_inv_number+"\n"+
"CONTENEDOR: "+_contenedor+"\n"+
"CHOFER : "+_driver_name+"\n"+
"CLIENTE: "+_client_name+"\n"+
"RECIBE : "+_ship_name+"\n"+
"\n"+
_articulos+"\n"+
"MONTO  : "+_monto+"\n"+
"PAGO   : "+_pago+"\n"+
"BALANCE: "+_balance+"\n"+
"\n"+
_comentarios+
_declaracion+"\n"+
"\n"+
"MUCHAS GRACIAS"+"\n"+
"\n"+
"\n"+
"\n"));
 };
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Este equipo no tiene conexión a internet"),BA.ObjectToCharSequence("SHIPCO"),mostCurrent.activityBA);
 };
return "";
}
public static String  _button2_click() throws Exception{
IntentWrapper _intent = null;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.Date(DateTime.getNow());
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.PutExtra("android.intent.extra.TEXT","Factura Numero "+_inv_number+" De "+_company_name+" https://reports.shipco.example/tcpdf/report/invoice_report2.php/"+_key_public+"/"+_code_keys);
_intent.SetType("text/plain");
_intent.WrapAsIntentChooser("Compartir Factura SHIPCO");
Common.StartActivity(processBA,_intent.getObject());
return "";
}
public static String  _button3_click() throws Exception{
Phone.PhoneIntents _intent2 = null;
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&company="+_companyid+"&factura="+_numerofact+"&codec="+_idcliente,new String[]{"o","json"});
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.Date(DateTime.getNow());
_intent2 = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_intent2.OpenBrowser("https://api.whatsapp.com/send?phone="+_numerotel+"&text=Factura Numero "+_inv_number+" De "+_company_name+" http://reports.shipco.example/tcpdf/report/invoice_report2.php/"+_key_public+"/"+_code_keys)));
return "";
}
/**
 * Starts the print job; the sub runs until its first WaitFor and the rest continues when each
 * connection event arrives.
 */
public static void  _directprint(String _aprinter,String _adata) throws Exception{
ResumableSub_DirectPrint rsub = new ResumableSub_DirectPrint(null,_aprinter,_adata);
rsub.resume(processBA, null);
}
// state machine for DirectPrint: connects to each paired Bluetooth device and writes the text to it
public static class ResumableSub_DirectPrint extends BA.ResumableSub {
public ResumableSub_DirectPrint(main parent,String _aprinter,String _adata) {
this.parent = parent;
this._aprinter = _aprinter;
this._adata = _adata;
}
main parent;
String _aprinter;
String _adata;
/**
 * Pairs from GetPairedDevices, read with the device name as key and the MAC address as value.
 */
Map _paireddevices = null;
String _localbtmac = "";
Serial _localoserial = null;
File.TextWriterWrapper _localprinter = null;
int _i = 0;
String _device = "";
boolean _success = false;
int step7;
int limit7;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_paireddevices = new Map();
_localbtmac = "";
_localoserial = new Serial();
_localprinter = new File.TextWriterWrapper();
// The shared _oserial is reinitialized only to check that Bluetooth is enabled and to list paired
// devices; the connections use _localoserial.
_oserial.Initialize("OSerial");
if (true) break;

case 1:
this.state = 24;
if (_oserial.IsEnabled()) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
_paireddevices = _oserial.GetPairedDevices();
if (true) break;

case 4:
this.state = 21;
step7 = 1;
// With no paired devices the limit is -1, so the check in state 25 fails at once and the sub ends
// through states 21 and 24.
limit7 = (int) (_paireddevices.getSize()-1);
_i = (int) (0) ;
this.state = 25;
if (true) break;

case 25:
this.state = 21;
// State 25 is the loop test: 6 runs the body for index _i, 20 leads to 26, which adds step7 and
// tests again, and leaving the loop goes to 21.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 26:
this.state = 25;
_i = ((int)(0 + _i + step7));
if (true) break;

case 6:
this.state = 7;
// The key at index _i is the device name, which is compared with _aprinter.
_device = BA.ObjectToString(_paireddevices.GetKeyAt(_i));
if (true) break;

case 7:
this.state = 20;
// A name containing _aprinter takes states 9 to 13; any other device takes states 15 to 19, which
// also connect and write the same data.
if (_device.contains(_aprinter)) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
// Looks up the MAC for this name and starts an asynchronous connect; the sub suspends until
// directprint_connected returns the success flag in state 27.
_localbtmac = BA.ObjectToString(_paireddevices.Get(_device));
_localoserial.Initialize("DirectPrint");
_localoserial.Connect(processBA,_localbtmac);
Common.WaitFor("directprint_connected", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 10;
// The connect result decides whether anything is written; on failure the loop moves on to the next
// device.
_success = (Boolean) result[0];
if (true) break;

case 10:
this.state = 13;
if (_success) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The data is written as windows-1252 text through the serial output stream, then flushed and
// closed, and the link is disconnected before the next device is tried.
_localprinter.Initialize2(_localoserial.getOutputStream(),"windows-1252");
_localprinter.WriteLine(_adata);
_localprinter.Flush();
_localprinter.Close();
_localoserial.Disconnect();
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

// Same connect-and-wait sequence for a device whose name does not contain _aprinter, resuming in
// state 28.
case 15:
this.state = 16;
_localbtmac = BA.ObjectToString(_paireddevices.Get(_device));
_localoserial.Initialize("DirectPrint");
_localoserial.Connect(processBA,_localbtmac);
Common.WaitFor("directprint_connected", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 16;
_success = (Boolean) result[0];
if (true) break;

case 16:
this.state = 19;
if (_success) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_localprinter.Initialize(_localoserial.getOutputStream());
_localprinter.Initialize2(_localoserial.getOutputStream(),"windows-1252");
_localprinter.WriteLine(_adata);
_localprinter.Flush();
_localprinter.Close();
_localoserial.Disconnect();
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 26;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

// Reached only when Bluetooth is disabled; nothing is printed.
case 23:
this.state = 24;
Common.Msgbox(BA.ObjectToCharSequence("- Active su conexión Bluetooth.\n\n- Verifique el printer esté encendido.\n\n- Asegurese de que el papel está colocado correctamente."),BA.ObjectToCharSequence("SHIPCO"),mostCurrent.activityBA);
 if (true) break;

case 24:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Empty; the connect result is taken by the WaitFor calls in ResumableSub_DirectPrint (states 27
 * and 28).
 */
public static void  _directprint_connected(boolean _success) throws Exception{
}
/**
 * Runs for each new activity instance and gives it new view wrappers and a new httpjob, and clears
 * the invoice fields, so a recreated activity starts with no invoice data.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._h = new httpjob();
mostCurrent._driver_name = "";
mostCurrent._inv_date = "";
mostCurrent._monto = "";
mostCurrent._balance = "";
mostCurrent._company_name = "";
mostCurrent._ship_name = "";
mostCurrent._inv_number = "";
mostCurrent._code_keys = "";
mostCurrent._key_public = "";
mostCurrent._contenedor = "";
mostCurrent._client_name = "";
mostCurrent._pago = "";
mostCurrent._declaracion = "";
mostCurrent._articulos = "";
mostCurrent._comentarios = "";
mostCurrent._dircomp = "";
mostCurrent._telcomp = "";
mostCurrent._numerotel = "";
mostCurrent._lblsatellites = new LabelWrapper();
mostCurrent._lbllat = new LabelWrapper();
mostCurrent._lbllon = new LabelWrapper();
mostCurrent._lblspeed = new LabelWrapper();
mostCurrent._siguiente = new ButtonWrapper();
return "";
}
/**
 * Builds one line per satellite with PRN, SNR, used-in-fix flag, azimuth and elevation and shows
 * them in _lblsatellites. An empty list leaves only the header.
 */
public static String  _gpsstatus(List _satellites) throws Exception{
StringBuilderWrapper _sbsatellites = null;
GpsSatelliteWrapper _satellite = null;
int _i = 0;
_sbsatellites = new StringBuilderWrapper();
_sbsatellites.Initialize();
_sbsatellites.Append("Satellites:").Append(Common.CRLF);
{
final int step3 = 1;
final int limit3 = (int) (_satellites.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))) {
_satellite = new GpsSatelliteWrapper();
_satellite.setObject((GpsSatellite)(_satellites.Get(_i)));
_sbsatellites.Append(Common.CRLF).Append(BA.NumberToString(_satellite.getPrn())).Append(" "+Common.SmartStringFormatter("1.2",(Object)(_satellite.getSnr()))).Append(" ").Append(BA.ObjectToString(_satellite.getUsedInFix()));
_sbsatellites.Append(" ").Append(" "+Common.SmartStringFormatter("1.2",(Object)(_satellite.getAzimuth()))).Append(" "+Common.SmartStringFormatter("1.2",(Object)(_satellite.getElevation())));
 }
};
mostCurrent._lblsatellites.setText(BA.ObjectToCharSequence(_sbsatellites.ToString()));
return "";
}
// connectivity check: a single ping to a public DNS server, connected when it is answered and nothing is written to stderr
public static boolean  _isconnected() throws Exception{
int _exitcode = 0;
Phone _phone1 = null;
StringBuilderWrapper _sbout = null;
StringBuilderWrapper _sberr = null;
_phone1 = new Phone();
_sbout = new StringBuilderWrapper();
_sberr = new StringBuilderWrapper();
_sbout.Initialize();
_sberr.Initialize();
// the ping target is a setting (JVM property ixvitec.myapp.pinghost), 8.8.8.8 unless set
_exitcode = _phone1.Shell("ping -c 1 "+System.getProperty("ixvitec.myapp.pinghost","8.8.8.8"),(String[])(Common.Null),_sbout.getObject(),_sberr.getObject());
// Only an answered ping (exit code 0) with an empty stderr counts as connected, so a ping that is
// lost or writes any error text reports no connection.
if (true) return _exitcode==0 && (_sberr.ToString()).equals("");
return false;
}
/**
 * Handles replies for the job that _siguiente_click names "ListaUsuarios"; a failed job shows its
 * error message instead.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
Map _root = null;
List _data = null;
Map _row = null;
int _i = 0;
if (_job._success) { 
// switchObjectToInt returns 0 only for "ListaUsuarios", so replies from a job with any other name
// are ignored.
switch (BA.switchObjectToInt(_job._jobname,"ListaUsuarios")) {
case 0: {
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
_root = new Map();
_root = _parser.NextObject();
_data = new List();
_data.setObject((java.util.List)(_root.Get((Object)("data"))));
_row = new Map();
{
final int step15 = 1;
final int limit15 = (int) (_data.getSize()-1);
_i = (int) (0) ;
// Each row of the "data" array overwrites the same fields, so with several rows the last one wins;
// an empty array leaves the fields and buttons unchanged.
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))) {
_row.setObject((Map.MyMap)(_data.Get(_i)));
mostCurrent._driver_name = BA.ObjectToString(_row.Get((Object)("driver_name")));
mostCurrent._inv_date = BA.ObjectToString(_row.Get((Object)("inv_date")));
mostCurrent._monto = BA.ObjectToString(_row.Get((Object)("monto")));
mostCurrent._balance = BA.ObjectToString(_row.Get((Object)("balance")));
mostCurrent._company_name = BA.ObjectToString(_row.Get((Object)("company_name")));
mostCurrent._ship_name = BA.ObjectToString(_row.Get((Object)("Ship_name")));
mostCurrent._inv_number = BA.ObjectToString(_row.Get((Object)("inv_number")));
mostCurrent._contenedor = BA.ObjectToString(_row.Get((Object)("contenedor")));
mostCurrent._code_keys = BA.ObjectToString(_row.Get((Object)("code_keys")));
mostCurrent._key_public = BA.ObjectToString(_row.Get((Object)("key_public")));
mostCurrent._client_name = BA.ObjectToString(_row.Get((Object)("client_name")));
mostCurrent._pago = BA.ObjectToString(_row.Get((Object)("pago")));
mostCurrent._declaracion = BA.ObjectToString(_row.Get((Object)("declaracion")));
mostCurrent._articulos = BA.ObjectToString(_row.Get((Object)("articulos")));
mostCurrent._comentarios = BA.ObjectToString(_row.Get((Object)("comentarios")));
mostCurrent._dircomp = BA.ObjectToString(_row.Get((Object)("dircomp")));
mostCurrent._telcomp = BA.ObjectToString(_row.Get((Object)("telcomp")));
mostCurrent._numerotel = BA.ObjectToString(_row.Get((Object)("numerotel")));
// The print and share buttons are enabled only once a row has been read, and the non-invoice
// branch of _webview1_overrideurl disables them again.
mostCurrent._button1.setEnabled(Common.True);
mostCurrent._button2.setEnabled(Common.True);
mostCurrent._button3.setEnabled(Common.True);
 }
};
 break; }
}
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Shows the latest fix; _webview1_overrideurl later reads latitude and longitude back from these
 * labels as text for the position report.
 */
public static String  _locationchanged(LocationWrapper _location1) throws Exception{
mostCurrent._lbllat.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_location1.getLatitude())));
mostCurrent._lbllon.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_location1.getLongitude())));
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("1.2",(Object)(_location1.getSpeed()))+" m/s "));
return "";
}
/**
 * processGlobalsRun keeps this to one run per process; any exception from a module's globals
 * becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
main._process_globals();
starter._process_globals();
conexion_mysql._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Called once per process from initializeProcessGlobals, before any print code reads these
 * strings.
 */
public static String  _process_globals() throws Exception{
_numerofact = "";
_companyid = "";
_idcliente = "";
_oserial = new Serial();
// CR followed by LF, used as the line end between image rows and after them.
_cr = BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
// ESC @: printer reset
_iniciaecs = BA.ObjectToString(Common.Chr(27))+"@";
// Prefix added in front of each image row in _button1_click; its bytes are fixed here.
_select_bit_image_mode = BA.ObjectToString(Common.Chr(27))+BA.ObjectToString(Common.Chr(42))+BA.ObjectToString(Common.Chr(0))+BA.ObjectToString(Common.Chr(255))+BA.ObjectToString(Common.Chr(0));
return "";
}
/**
 * Replaces the "ini" layout with "home" and points the job's results at this module, so later
 * downloads arrive in _jobdone. The WebView is added full screen and loaded only when online.
 */
public static String  _siguiente_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
mostCurrent._h._initialize(processBA,"ListaUsuarios",main.getObject());
if (_isconnected()) { 
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.LoadUrl("https://app.shipco.example");
 };
return "";
}
/**
 * Every link the WebView opens passes through these checks in order, and more than one block can
 * act on the same URL. Returning false lets the WebView go on loading the tapped URL itself.
 */
public static boolean  _webview1_overrideurl(String _url1) throws Exception{
String _prec = "";
String[] _x = null;
int _a = 0;
IntentWrapper _i = null;
String _id = "";
String _last = "";
String _first = "";
String[] _arry = null;
String _ss = "";
int _k = 0;
String[] _ff = null;
String _code = "";
Phone.PhoneIntents _intent = null;
String[] _id_key = null;
String _conten = "";
String _code2 = "";
String _driver = "";
String _company = "";
String _lat = "";
String _lon = "";
String _km = "";
String[] _km2 = null;
String _km3 = "";
String _vmiss = "";
int _f = 0;
String _cool = "";
String _cool2 = "";
String _codice = "";
String _last2 = "";
// map directions: navigate to the last path segment
if (_url1.contains("https://www.google.com/maps/dir")) { 
// The loop keeps the last "/" segment, so for a directions URL ending in "/18.47,-69.9" _prec is
// "18.47,-69.9", which is sent to a navigation intent before the pickups page reloads.
_prec = "";
_a = (int) (1);
_x = Regex.Split("/",_url1);
Common.Log(BA.NumberToString(_x.length));
{
final String[] group4 = _x;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_prec = group4[index4];
_a = (int) (_a+1);
 }
};
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","google.navigation:q="+_prec);
Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._webview1.LoadUrl("https://app.shipco.example/software/recogidas.php");
 };
// delivery detail: navigate to the "cdd" value and reload the detail page with the "idd" value
if (_url1.contains("https://app.shipco.example/software/conduce_detal.php?idd=")) { 
// Splitting on "cdd=" and keeping piece 2 gives the text after the first "cdd=". For
// "…idd=5&cdd=ABC" _id becomes "ABC".
_id = "";
_ss = "cdd=";
_k = (int) (1);
_ff = Regex.Split(_ss,_url1);
Common.Log(BA.NumberToString(_ff.length));
{
final String[] group26 = _ff;
final int groupLen26 = group26.length
;int index26 = 0;
;
for (; index26 < groupLen26;index26++){
_code = group26[index26];
if (_k==2) { 
_id = _code;
 };
_k = (int) (_k+1);
 }
};
// For the same URL, splitting on "=" makes piece 2 "5&cdd", and the "&" split below keeps its
// first part, so _first is "5".
_arry = Regex.Split("=",_url1);
Common.Log(BA.NumberToString(_arry.length));
_k = (int) (1);
_last = "";
{
final String[] group33 = _arry;
final int groupLen33 = group33.length
;int index33 = 0;
;
for (; index33 < groupLen33;index33++){
_code = group33[index33];
if (_k==2) { 
_last = _code;
 };
_k = (int) (_k+1);
 }
};
_arry = Regex.Split("&",_last);
Common.Log(BA.NumberToString(_arry.length));
_k = (int) (1);
_first = "";
{
final String[] group38 = _arry;
final int groupLen38 = group38.length
;int index38 = 0;
;
for (; index38 < groupLen38;index38++){
_code = group38[index38];
if (_k==1) { 
_first = _code;
 };
_k = (int) (_k+1);
 }
};
// Starts navigation to _id and reloads the detail page by the id in _first.
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","google.navigation:q="+_id);
Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._webview1.LoadUrl("https://app.shipco.example/software/conduce_detal.php?id="+_first);
 };
// driver pages: report the current position for the driver and company of the tapped link
if (_url1.contains("conduce.php?iddriver=")) { 
// Works only when online; the driver and company values come from the last path segment of the
// URL.
if (_isconnected()) { 
_conten = "";
_code2 = "";
_conten = _url1;
// Only the last path segment of the tapped link is kept. For example,
// "…/conduce.php?iddriver=7&company=3" leaves "conduce.php?iddriver=7&company=3".
_id_key = Regex.Split("\\/",_conten);
{
final String[] group48 = _id_key;
final int groupLen48 = group48.length
;int index48 = 0;
;
for (; index48 < groupLen48;index48++){
_code2 = group48[index48];
 }
};
// Only the first two "&" parts are kept: part 1 as the driver and part 2 as the company.
_id_key = Regex.Split("\\&",_code2);
_k = (int) (1);
_driver = "";
_company = "";
{
final String[] group53 = _id_key;
final int groupLen53 = group53.length
;int index53 = 0;
;
for (; index53 < groupLen53;index53++){
_code = group53[index53];
if (_k==1) { 
_driver = _code;
 };
if (_k==2) { 
_company = _code;
 };
_k = (int) (_k+1);
 }
};
// Each loop keeps the last "=" piece, so "iddriver=7" gives "7" and "company=3" gives "3"; a part
// with no "=" stays as it is.
_id_key = Regex.Split("=",_driver);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group65 = _id_key;
final int groupLen65 = group65.length
;int index65 = 0;
;
for (; index65 < groupLen65;index65++){
_driver = group65[index65];
 }
};
_id_key = Regex.Split("=",_company);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group71 = _id_key;
final int groupLen71 = group71.length
;int index71 = 0;
;
for (; index71 < groupLen71;index71++){
_company = group71[index71];
 }
};
// Latitude and longitude are the label texts set by _locationchanged, sent with the driver and
// company to the server.
_lat = mostCurrent._lbllat.getText();
_lon = mostCurrent._lbllon.getText();
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&lat="+_lat+"&lng="+_lon+"&driver="+_driver+"&company="+_company,new String[]{"o","json"});
 };
 };
// Runs the same parsing and position request as the block above for the same URL pattern.
if (_url1.contains("conduce.php?iddriver=")) { 
if (_isconnected()) { 
_conten = "";
_code2 = "";
_conten = _url1;
_id_key = Regex.Split("\\/",_conten);
{
final String[] group78 = _id_key;
final int groupLen78 = group78.length
;int index78 = 0;
;
for (; index78 < groupLen78;index78++){
_code2 = group78[index78];
 }
};
_id_key = Regex.Split("\\&",_code2);
_k = (int) (1);
_driver = "";
_company = "";
{
final String[] group83 = _id_key;
final int groupLen83 = group83.length
;int index83 = 0;
;
for (; index83 < groupLen83;index83++){
_code = group83[index83];
if (_k==1) { 
_driver = _code;
 };
if (_k==2) { 
_company = _code;
 };
_k = (int) (_k+1);
 }
};
_id_key = Regex.Split("=",_driver);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group95 = _id_key;
final int groupLen95 = group95.length
;int index95 = 0;
;
for (; index95 < groupLen95;index95++){
_driver = group95[index95];
 }
};
_id_key = Regex.Split("=",_company);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group101 = _id_key;
final int groupLen101 = group101.length
;int index101 = 0;
;
for (; index101 < groupLen101;index101++){
_company = group101[index101];
 }
};
_lat = mostCurrent._lbllat.getText();
_lon = mostCurrent._lbllon.getText();
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&lat="+_lat+"&lng="+_lon+"&driver="+_driver+"&company="+_company,new String[]{"o","json"});
 };
 };
// Same driver and company parsing and position request for pickup page links.
if (_url1.contains("recogidas.php?iddriver=")) { 
if (_isconnected()) { 
_conten = "";
_code2 = "";
_conten = _url1;
_id_key = Regex.Split("\\/",_conten);
{
final String[] group108 = _id_key;
final int groupLen108 = group108.length
;int index108 = 0;
;
for (; index108 < groupLen108;index108++){
_code2 = group108[index108];
 }
};
_id_key = Regex.Split("\\&",_code2);
_k = (int) (1);
_driver = "";
_company = "";
{
final String[] group113 = _id_key;
final int groupLen113 = group113.length
;int index113 = 0;
;
for (; index113 < groupLen113;index113++){
_code = group113[index113];
if (_k==1) { 
_driver = _code;
 };
if (_k==2) { 
_company = _code;
 };
_k = (int) (_k+1);
 }
};
_id_key = Regex.Split("=",_driver);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group125 = _id_key;
final int groupLen125 = group125.length
;int index125 = 0;
;
for (; index125 < groupLen125;index125++){
_driver = group125[index125];
 }
};
_id_key = Regex.Split("=",_company);
Common.Log(BA.NumberToString(_id_key.length));
{
final String[] group131 = _id_key;
final int groupLen131 = group131.length
;int index131 = 0;
;
for (; index131 < groupLen131;index131++){
_company = group131[index131];
 }
};
_lat = mostCurrent._lbllat.getText();
_lon = mostCurrent._lbllon.getText();
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&lat="+_lat+"&lng="+_lon+"&driver="+_driver+"&company="+_company,new String[]{"o","json"});
 };
 };
// photo upload pages open in the external browser
if (_url1.contains("foto/index.php")) { 
// Piece 2 of the "=" split is split on "&"; for "…index.php?a=12&b=3" _km becomes "12" and _vmiss
// becomes "b". Both go into the page opened in the external browser, and the WebView returns to
// the index page.
_km = "";
_km2 = Regex.Split("=",_url1);
Common.Log(BA.NumberToString(_km2.length));
_k = (int) (1);
{
final String[] group142 = _km2;
final int groupLen142 = group142.length
;int index142 = 0;
;
for (; index142 < groupLen142;index142++){
_km3 = group142[index142];
if (_k==2) { 
_km = _km3;
 };
_k = (int) (_k+1);
 }
};
_km2 = Regex.Split("&",_km);
Common.Log(BA.NumberToString(_km2.length));
_vmiss = "";
_k = (int) (1);
{
final String[] group153 = _km2;
final int groupLen153 = group153.length
;int index153 = 0;
;
for (; index153 < groupLen153;index153++){
_km3 = group153[index153];
if (_k==1) { 
_km = _km3;
 };
if (_k==2) { 
_vmiss = _km3;
 };
_k = (int) (_k+1);
 }
};
_intent = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_intent.OpenBrowser("https://shipco.example/foto/index.php?cdssrtsntds51562ss="+_km+"&"+_vmiss)));
mostCurrent._webview1.LoadUrl("https://app.shipco.example/software/index.php");
 };
// Same parsing as the block above for the other photo page, opened in the external browser.
if (_url1.contains("foto/index_rut.php")) { 
_km = "";
_km2 = Regex.Split("=",_url1);
Common.Log(BA.NumberToString(_km2.length));
_k = (int) (1);
{
final String[] group167 = _km2;
final int groupLen167 = group167.length
;int index167 = 0;
;
for (; index167 < groupLen167;index167++){
_km3 = group167[index167];
if (_k==2) { 
_km = _km3;
 };
_k = (int) (_k+1);
 }
};
_km2 = Regex.Split("&",_km);
Common.Log(BA.NumberToString(_km2.length));
_vmiss = "";
_k = (int) (1);
{
final String[] group178 = _km2;
final int groupLen178 = group178.length
;int index178 = 0;
;
for (; index178 < groupLen178;index178++){
_km3 = group178[index178];
if (_k==1) { 
_km = _km3;
 };
if (_k==2) { 
_vmiss = _km3;
 };
_k = (int) (_k+1);
 }
};
_intent = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_intent.OpenBrowser("https://shipco.example/foto/index_rut.php?cdssrtsntds51562ss="+_km+"&"+_vmiss)));
mostCurrent._webview1.LoadUrl("https://app.shipco.example/software/index.php");
 };
// invoice pages show the print/share buttons and load the invoice data
if (_isconnected()) { 
// a WebView hidden while offline shows again once the connection is back
mostCurrent._webview1.setVisible(Common.True);
_conten = "";
_code2 = "";
_conten = _url1;
// Takes the last "/" segment, then the part after its last "?", as the query to read the invoice
// keys from.
_id_key = Regex.Split("\\/",_conten);
{
final String[] group194 = _id_key;
final int groupLen194 = group194.length
;int index194 = 0;
;
for (; index194 < groupLen194;index194++){
_code2 = group194[index194];
 }
};
_id_key = Regex.Split("\\?",_code2);
_last2 = "";
{
final String[] group200 = _id_key;
final int groupLen200 = group200.length
;int index200 = 0;
;
for (; index200 < groupLen200;index200++){
_last2 = group200[index200];
 }
};
// For "codigo=100&company=7&cliente=9" the "=" pieces are "codigo", "100&company", "7&cliente" and
// "9": _codice is "codigo", _cool is "100&company", _cool2 is "7&cliente", and _code2 ends as "9".
_id_key = Regex.Split("\\=",_last2);
_f = (int) (1);
_cool = "";
_cool2 = "";
_codice = "";
_code2 = "";
{
final String[] group209 = _id_key;
final int groupLen209 = group209.length
;int index209 = 0;
;
for (; index209 < groupLen209;index209++){
_code2 = group209[index209];
if (_code2.equals("codigo")) { 
_codice = _code2;
 };
if (_f==2) { 
_cool = _code2;
 };
if (_f==3) { 
_cool2 = _code2;
 };
_f = (int) (_f+1);
 }
};
// Keeps only the first "&" part of each value (_f turns 2 after the first piece), so _cool becomes
// "100" and _cool2 becomes "7".
_id_key = Regex.Split("\\&",_cool);
_f = (int) (1);
{
final String[] group221 = _id_key;
final int groupLen221 = group221.length
;int index221 = 0;
;
for (; index221 < groupLen221;index221++){
_code = group221[index221];
if (_f==1) { 
_cool = _code;
 };
_f = 2;
 }
};
_id_key = Regex.Split("\\&",_cool2);
_f = (int) (1);
{
final String[] group227 = _id_key;
final int groupLen227 = group227.length
;int index227 = 0;
;
for (; index227 < groupLen227;index227++){
_code = group227[index227];
if (_f==1) { 
_cool2 = _code;
 };
_f = 2;
 }
};
// An invoice URL whose query does not contain a "codigo" piece changes nothing here, not even the
// buttons.
if (_url1.contains("invoice.php?codigo=")) { 
if (_codice.equals("codigo")) { 
mostCurrent._webview1.setHeight(Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
mostCurrent._button1.setVisible(Common.True);
mostCurrent._button2.setVisible(Common.True);
mostCurrent._button3.setVisible(Common.True);
// The keys are stored first, then the same query that Button1 and Button3 send is started; the
// reply fills the fields in _jobdone.
_numerofact = _cool;
_companyid = _cool2;
_idcliente = _code2;
mostCurrent._h._download2("https://shipco.example/api.php?api_id=API_ID_PLACEHOLDER&company="+_companyid+"&factura="+_numerofact+"&codec="+_idcliente,new String[]{"o","json"});
 };
 }else {
// Any non-invoice URL gives the full height back to the WebView, hides and disables the three
// buttons, and clears the phone number used by Button3.
mostCurrent._webview1.setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
mostCurrent._button3.setVisible(Common.False);
mostCurrent._numerotel = "";
mostCurrent._button1.setEnabled(Common.False);
mostCurrent._button2.setEnabled(Common.False);
mostCurrent._button3.setEnabled(Common.False);
 };
 }else {
// While offline the WebView is hidden, whatever URL was tapped.
mostCurrent._webview1.setVisible(Common.False);
 };
return false;
}
}
