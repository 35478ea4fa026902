/*
 * Hosts a navigation stack in a fragment container and routes back presses through it before
 * falling back to a tap-twice-to-exit rule. onCreate sets up a folder-tree picker contract,
 * inflates the container layout, and finds or adds a host fragment tagged
 * NAVIGATOR_BACKSTACK_HOST. It configures that host, creates its navigator and backstack only
 * once, then attaches the state changer. onBackPressed later reads that navigator's backstack and
 * scope data, so it throws if no backstack was set up. onStart and onStop log foreground and
 * background events.
 */
package com.privefen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privefen.app.R;
import com.privefen.base.App;

import app.core.FolderResultCallback;
import app.core.FragmentNavigationHandler;
import app.binding.LinearBinding;
import app.main.MainActivity;
import app.splash.ParcelableSplashKey;
import app.search2.AppLookups;

import f.o.a.d_2;
import f.o.a.g_2;
import f.o.a.j_2;
import f.o.a.o;
import f.o.a.q;
import f.o.a.r;
import f.o.a.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HomeActivity extends MainActivity
{
  public static final int DEFAULT_RESULT = 0;
  public LinearBinding binding;
  /**
   * Set by the first unhandled back press and reset on the main looper 2000 ms later; a second
   * unhandled press while it is true calls o.b().
   */
  public boolean exitPending = false;

  /**
   * Assigned in onCreate from o(...), given the folder-tree contract and a FolderResultCallback;
   * the launch input is an optional Uri for the starting folder.
   */
  public e.a.e.c<Uri> folderPicker;
  public interface ResultCallback
  {
    void onResult(e.l.a.a documentFile);
  }

  public ResultCallback resultListener;

  @Override
  public void onBackPressed()
  {
    f.o.a.a navigator = AppLookups.getNavigator(this);
    j_2 backstack = navigator.h;
    // navigator.h must be assigned before the first back press, or this throws instead of
    // returning.
    if (backstack == null)
    {
      throw new IllegalStateException("A backstack must be set up before navigation.");
    }

    boolean handled;
    // A true result ends handling at once, skipping the scope services and the history rebuild.
    if (backstack.f())
    {
      handled = true;
    }
    else
    {
      g_2 history = navigator.d();
      // The top key is the last history element; an empty history gives null, which leaves the
      // press unhandled.
      Object topKey = history.isEmpty() ? null : history.get(history.size() - 1);

      if (topKey == null)
      {
        handled = false;
      }
      else
      {
        o scopeManager = navigator.j;
        // scopeManager.d works as a per-press visited map of back handlers, so it is emptied
        // before the scan and again in the finally block.
        scopeManager.d.clear();
        o.d_2 scopeNodes = scopeManager.c;
        Objects.requireNonNull(scopeNodes);

        // Collect the scopes that belong to the top key
        LinkedHashSet scopes = new LinkedHashSet<>();
        Set nodeKeys = scopeNodes.a.keySet();
        // Node keys are copied into a list so they can be scanned by index from the newest end.
        ArrayList nodes = new ArrayList<>(nodeKeys);
        int topIndex = nodes.size() - 1;
        // Walks backward to the last node whose a_4 equals the top key; if none matches, topIndex
        // ends at -1 and no scopes are collected.
        while (topIndex >= 0)
        {
          Object nodeKey = ((o.c) nodes.get(topIndex)).a_4;
          if (nodeKey != null && nodeKey.equals(topKey))
          {
            break;
          }
          topIndex--;
        }

        if (topIndex >= 0)
        {
          // The bounds admit only index == topIndex, so only the matched node adds scopes.
          for (int index = topIndex; index >= topIndex; index--)
          {
            o.c node = (o.c) nodes.get(index);
            // A node with d set adds nothing; otherwise b is added unless e is set, then the
            // entries of c in reverse order. The LinkedHashSet keeps insertion order and drops
            // repeats.
            if (!node.d)
            {
              if (!node.e)
              {
                scopes.add(node.b);
              }
              List parentScopes = node.c;
              ArrayList reversedParents = new ArrayList<>(parentScopes);
              Collections.reverse(reversedParents);
              scopes.addAll(reversedParents);
            }
          }
        }

        // Let back-handling scoped services consume the event, last registered first
        ArrayList<String> scopeList = new ArrayList<String>(scopes);
        // Becomes true only when some back handler's a() returns true.
        boolean serviceHandled = false;
        try
        {
          scopeLoop:
          for (String scope : scopeList)
          {
            // Entries of each scope are visited from last to first, so later entries are asked
            // before earlier ones.
            Set entries = scopeManager.c.b(scope).a();
            ArrayList services = new ArrayList<>(entries);
            for (int serviceIndex = services.size() - 1; serviceIndex >= 0; serviceIndex--)
            {
              Object service = ((Map.Entry) services.get(serviceIndex)).getValue();
              if (service instanceof q.b)
              {
                q.b backHandler = (q.b) service;
                // A handler reachable through several scopes is asked at most once per press,
                // because it is recorded in d before a() runs.
                if (!scopeManager.d.containsKey(backHandler))
                {
                  scopeManager.d.put(backHandler, Boolean.TRUE);
                  if (backHandler.a())
                  {
                    serviceHandled = true;
                    // The labelled break leaves both loops at the first handler that consumes the
                    // press.
                    break scopeLoop;
                  }
                }
              }
            }
          }
        }
        finally
        {
          // Running in finally keeps the visited map empty even if a handler throws.
          scopeManager.d.clear();
        }

        if (serviceHandled)
        {
          handled = true;
        }
        else
        {
          j_2 currentBackstack = navigator.h;
          currentBackstack.a();
          if (currentBackstack.f())
          {
            handled = true;
          }
          else if (currentBackstack.d.size() > 1)
          {
            g_2.a historyBuilder = g_2.c(currentBackstack.h());
            historyBuilder.e();
            currentBackstack.d(historyBuilder.c(), -1, true, false);
            handled = true;
          }
          else
          {
            handled = false;
          }
        }
      }
    }

    if (handled)
    {
      return;
    }

    // Example: unhandled presses at 0 ms and 1500 ms reach o.b(). Presses at 0 ms and 2500 ms each
    // show the toast, because the posted lambda cleared the flag at 2000 ms.
    if (exitPending)
    {
      o.b();
    }
    else
    {
      exitPending = true;
      Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();
      new Handler(Looper.getMainLooper()).postDelayed(() -> exitPending = false, 2000);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    folderPicker = o(new e.a.e.h.b()
    {
      // The input is cast to Uri; on API 26 (O) and later a non-null Uri is added as
      // EXTRA_INITIAL_URI, and on older versions it is ignored.
      @Override public Intent a(Context context, Object input)
      {
        Uri uri = (Uri) input;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && uri != null)
        {
          intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }

        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        return intent;
      }
    }, new FolderResultCallback(this));

    // Inflated with a null parent; the root is then cast to LinearLayout, so the layout's root
    // must be a LinearLayout or a ClassCastException follows.
    View view = getLayoutInflater().inflate(R.layout.fragment_container_activity, null, false);

    int i = R.id.container;
    FrameLayout container = view.findViewById(i);
    // A missing container fails fast, and the message names the missing resource.
    if (container == null)
    {
      String missingId = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout rootLayout = (LinearLayout) view;

    // rootLayout is passed both as the first and as the third argument, around the container.
    binding = new LinearBinding(rootLayout, container, rootLayout);
    setContentView(rootLayout);

    f.o.b.a.c fragmentStateChanger = new f.o.b.a.c(p(), R.id.container);

    f.o.a.c keyFilter = new f.o.a.c();

    d_2 keyParceler = new d_2();

    f.o.a.e_2 stateClearStrategy = new f.o.a.e_2();

    LinkedList<f.o.a.a.c> callbacks = new LinkedList<>();

    // FragmentNavigationHandler wraps the fragment state changer and r wraps it in turn; this r
    // later becomes the navigator's state changer.
    r stateChanger = new r(new FragmentNavigationHandler(fragmentStateChanger));

    ViewGroup navigatorContainer = findViewById(R.id.container);

    List<Object> initialKeys = new ArrayList<>();

    // History starts with a single ParcelableSplashKey, so the empty-history check below cannot
    // fail here.
    initialKeys.add(new ParcelableSplashKey());

    LinkedList keyList = new LinkedList<>();
    for (Object key : initialKeys)
    {
      keyList.add(key);
    }

    g_2 initialHistory = new g_2<>(keyList);

    if (navigatorContainer == null)
    {
      throw new IllegalArgumentException("Container cannot be null!");
    }

    if (initialHistory.isEmpty())
    {
      throw new IllegalArgumentException("Initial keys cannot be null!");
    }

    // An existing host found by tag is reused. A new one is added and executePendingTransactions
    // runs so it is attached before its fields are used.
    f.o.a.u.a backstackHost = (f.o.a.u.a) getFragmentManager().findFragmentByTag("NAVIGATOR_BACKSTACK_HOST");

    if (backstackHost == null)
    {
      backstackHost = new f.o.a.u.a();
      getFragmentManager().beginTransaction().add(backstackHost, "NAVIGATOR_BACKSTACK_HOST").commit();
      getFragmentManager().executePendingTransactions();
    }

    // These fields are reassigned on every onCreate, even when the host already existed.
    backstackHost.j = stateChanger;
    backstackHost.k = keyFilter;
    backstackHost.l_2 = keyParceler;
    backstackHost.m = stateClearStrategy;
    backstackHost.n = callbacks;
    backstackHost.o_2 = false;
    backstackHost.r = navigatorContainer;
    backstackHost.q = initialHistory;

    // Setup runs only while p is null; if the host already has a navigator, it is kept and only
    // the state changer is reattached below.
    if (backstackHost.p == null)
    {
      backstackHost.p =
          new f.o.a.a();

      f.o.a.a navigatorToSetup = backstackHost.p;
      f.o.a.c hostKeyFilter = backstackHost.k;

      // Each of the three configuration steps requires h to still be null, and h is assigned only
      // after all three.
      if (navigatorToSetup.h != null)
      {
        throw new IllegalStateException("Custom key filter should be set before calling `setup()`");
      }

      if (hostKeyFilter == null)
      {
        throw new IllegalArgumentException("The key filter cannot be null!");
      }
      navigatorToSetup.e = hostKeyFilter;

      d_2 hostKeyParceler = backstackHost.l_2;

      if (navigatorToSetup.h != null)
      {
        throw new IllegalStateException("Custom key parceler should be set before calling `setup()`");
      }

      if (hostKeyParceler == null)
      {
        throw new IllegalArgumentException("The key parceler cannot be null!");
      }

      navigatorToSetup.f_4 = hostKeyParceler;

      f.o.a.a.d_2 hostClearStrategy = backstackHost.m;

      if (navigatorToSetup.h != null)
      {
        throw new IllegalStateException("Custom state clear strategy should be set before calling `setup()`");
      }

      if (hostClearStrategy == null)
      {
        throw new IllegalArgumentException("The state clear strategy cannot be null!");
      }

      navigatorToSetup.g = hostClearStrategy;


      List hostInitialKeys = backstackHost.q;

      // The backstack is built from the host's initial history and linked back to the navigator
      // through g.
      j_2 setupBackstack = navigatorToSetup.h = new j_2(hostInitialKeys);
      setupBackstack.g = navigatorToSetup;

      // The navigator's own listener d must be non-null and is added to the backstack list i
      // first, before the host listeners.
      f.o.a.a.c completionListener = navigatorToSetup.d;

      if (completionListener == null)
      {
        throw new IllegalArgumentException("Null completion listener cannot be added!");
      }
      setupBackstack.a();
      setupBackstack.i.add(completionListener);

      // callbacks was created empty in this onCreate, so this loop adds no listeners here.
      Iterator<f.o.a.a.c> hostCompletionListeners = backstackHost.n.iterator();

      while (hostCompletionListeners.hasNext())
      {
        f.o.a.a.c nextCompletionListener = hostCompletionListeners.next();

        j_2 hostBackstack
            = backstackHost.p.h;

        if (hostBackstack == null)
        {
          throw new IllegalStateException("A backstack must be set up before a state change completion listener is added to it.");
        }

        if (nextCompletionListener == null)
        {
          throw new IllegalArgumentException("StateChangeCompletionListener cannot be null!");
        }

        hostBackstack.a();
        hostBackstack.i.add(nextCompletionListener);
      }

      // A saved Bundle in s has its NAVIGATOR_STATE_BUNDLE parcelable passed to a() only after the
      // backstack and listeners exist.
      Bundle savedState = backstackHost.s;

      if (savedState != null)
      {
        backstackHost.p.a(
            (f.o.c.a) savedState.getParcelable("NAVIGATOR_STATE_BUNDLE"));
      }
    }

    f.o.a.a hostNavigator = backstackHost.p;
    t hostStateChanger = backstackHost.j;

    j_2 hostNavigatorBackstack = hostNavigator.h;

    if (hostNavigatorBackstack == null)
    {
      throw new IllegalStateException("You must call `setup()` before calling `setStateChanger()`.");
    }

    // When e() is true, g() runs on the backstack before the new state changer is assigned.
    if (hostNavigatorBackstack.e())
    {
      hostNavigator.h.g();
    }

    hostNavigator.k = hostStateChanger;

    // The state changer here is always the r built above, so this branch sets l and m and calls
    // h.j(c, 0).
    if (hostStateChanger != null)
    {
      if (!hostNavigator.m)
      {
        hostNavigator.m = true;
      }
      hostNavigator.l = true;
      hostNavigator.h.j(hostNavigator.c, 0);
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    App.logEvent("app_in_foreground", new Bundle());
  }

  @Override
  public void onStop()
  {
    super.onStop();
    App.logEvent("app_in_background", new Bundle());
  }
}
