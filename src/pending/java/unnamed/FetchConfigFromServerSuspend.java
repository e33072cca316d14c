/*
 * Runs one fetch of recording configuration from the server as a coroutine block and applies the
 * reply. invokeSuspend builds a request from the handler's current identifier and the API key,
 * serializes it to JSON, and posts it through the HTTP client's executor, creating that executor
 * on first use. The reply reaches ConfigResultHandler through the sink and the success and error
 * forwarders. ConfigResultHandler logs setup errors, stores URL patterns and settings in
 * preferences, rewrites the stored session configurations, and passes the result to
 * applyConfiguration. The handler's fetching flag is set to false once the request is handed off,
 * before any reply arrives.
 */
package unnamed;

import app.callbacks.HttpClient;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.smartlook.sdk.smartlook.core.configuration.ConfigurationHandler$fetchConfigFromServer$1",
   f = "ConfigurationHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchConfigFromServerSuspend extends SuspendLambda implements Function2 {

   public CoroutineContextHolder scope;
   public final RequestMapper configHandler;
   public final String apiKey;
   public final String bundleId;

   public FetchConfigFromServerSuspend(RequestMapper configHandler, String apiKey, String bundleId, ContinuationCallback completion) {
      super(2, completion);
      this.configHandler = configHandler;
      this.apiKey = apiKey;
      this.bundleId = bundleId;
   }

   // Builds a fresh instance for each run with the same handler, key and bundle, so no state is
   // shared between runs. A null completion throws NullPointerException from getClass.
   @Override
   @NotNull
   public final ContinuationCallback<Unit> create(@Nullable Object value, @NotNull ContinuationCallback<?> completion) {
      completion.getClass();
      String key = this.apiKey;
      String bundle = this.bundleId;
      FetchConfigFromServerSuspend task = new FetchConfigFromServerSuspend(this.configHandler, key, bundle, completion);
      task.scope = (CoroutineContextHolder)value;
      return (ContinuationCallback<Unit>) (ContinuationCallback) task;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Entry point: create a new instance, then run its body once with Unit.
      return ((FetchConfigFromServerSuspend) (Object) this.create(value, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in is rethrown here, before any request is built.
      ResultKt.throwOnFailure(result);

      RequestMapper handler = this.configHandler;
      NonNullHolder recordingConfigApi = handler.recordingConfigApi;
      // The identifier is read once, before sending, so the request carries the identifier that is
      // current at this moment.
      String identifier = handler.currentIdentifier();

      // Logs setup errors and stores the configuration returned by the server.
      class ConfigResultHandler extends FunctionBase implements Function1 {
         ConfigResultHandler() { super(1); }

         @Override
         public final Object invoke(Object value) {
            Result4 response = (Result4)value;
            response.getClass();

            // An error reply is logged with its code and the server message, or null when there is
            // no error body. Logging happens only when checkLog for the mandatory aspect at debug
            // severity returns ordinal 0.
            if (response instanceof Result4.Error) {
               LogListener listener = AsyncHost.listener;
               LogAspect aspect = LogAspect.MANDATORY;
               LogSeverity severity = LogSeverity.DEBUG;
               if (AsyncHost.checkLog(aspect, false, severity).ordinal() == 0) {
                  StringBuilder builder = new StringBuilder();
                  StringBuilder details = new StringBuilder("setup() error: code = ");
                  Result4.Error error = (Result4.Error)response;
                  StringBuilder withCode = details.append(error.code).append(", message = ");
                  ErrorResponse errorResponse = error.error;
                  BundleableCreator.logWithAspect(builder.append(withCode.append(errorResponse != null ? errorResponse.message : null).toString())
                        .append(", [logAspect: ").append(aspect), ']', aspect, severity, "ConfigurationHandler");
               }
            } else if (response instanceof Result4.Success) {
               Result4.Success success = (Result4.Success)response;
               Object body = success.body;
               if (body != null) {
                  ConfigResponse config = (ConfigResponse)body;
                  ErrorResponse error = config.error;
                  // A success body can still carry a setup error. It is logged only when recording
                  // is refused and an error object is present, and the success handling below runs
                  // either way.
                  if (!config.recordingAllowed && error != null) {
                     LogListener listener = AsyncHost.listener;
                     LogAspect aspect = LogAspect.MANDATORY;
                     LogSeverity severity = LogSeverity.DEBUG;
                     if (AsyncHost.checkLog(aspect, false, severity).ordinal() == 0) {
                        BundleableCreator.logWithAspect(new StringBuilder().append("setup() error: code = " + success.code + ", message = " + error.message)
                              .append(", [logAspect: ").append(aspect), ']', aspect, severity,
                              "ConfigurationHandler");
                     }
                  }
               }
            }

            // Applying the configuration is separate from the logging above, so a success with
            // recording refused still stores its settings.
            if (response instanceof Result4.Success) {
               FetchConfigFromServerSuspend outer = FetchConfigFromServerSuspend.this;
               RequestMapper mapper = outer.configHandler;
               String bundle = outer.bundleId;
               ConfigResponse config = (ConfigResponse) ((Result4.Success)response).body;
               PixelSampler preferences = PixelSampler.INSTANCE;
               HashSet<String> trackedKeys = mapper.trackedKeys;

               // A success with a null body changes nothing.
               if (config != null) {
                  boolean recordingAllowed = config.recordingAllowed;
                  String sessionUrlPattern = config.sessionUrlPattern;
                  String visitorUrlPattern = config.visitorUrlPattern;
                  // The session pattern is saved first. When identification exists, the pattern is
                  // turned into a URL by buildUrl, and that URL is dispatched only if one results.
                  if (sessionUrlPattern != null) {
                     preferences.putString(sessionUrlPattern, "SERVER_SESSION_URL_PATTERN");
                     IdentificationHandler identification = mapper.identification;
                     if (identification != null) {
                        UrlPattern pattern = new UrlPattern(sessionUrlPattern);
                        SessionUrlHandler urlHandler = identification.urlHandler;
                        String url = SessionUrlHandler.buildUrl(urlHandler, pattern, false, 2);
                        if (url != null) {
                           urlHandler.dispatchUrl(url, 1, new BackPressedHandler(urlHandler, 1), SessionUrlNotifier.INSTANCE);
                        }
                     }
                  }

                  if (visitorUrlPattern != null) {
                     preferences.putString(visitorUrlPattern, "SERVER_VISITOR_URL_PATTERN");
                     IdentificationHandler identification = mapper.identification;
                     if (identification != null) {
                        SessionUrlHandler urlHandler = identification.urlHandler;
                        String sessionId = urlHandler.currentSessionId();
                        String visitorId;
                        String visitorUrl;
                        // A visitor URL is built only when there is a current session and the
                        // visitor store has an id for it. The ":visitorId" text is replaced
                        // case-sensitively; for example, "v/:visitorId" with id "42" gives "v/42".
                        if (sessionId != null && (visitorId = urlHandler.visitorIdStore.lookUp(sessionId)) != null) {
                           visitorUrl = StringsKt.replace(visitorUrlPattern, ":visitorId", visitorId, false);
                        } else {
                           visitorUrl = null;
                        }

                        if (visitorUrl != null) {
                           urlHandler.dispatchUrl(visitorUrl, 2, new VisitorUrlCallback(urlHandler), VisitorReadyNotifier.INSTANCE);
                        }
                     }
                  }

                  ConfigResponse.Settings settings = config.settings;
                  if (settings != null) {
                     String storeGroup = settings.storeGroup;
                     String writerHost = settings.writerHost;
                     SessionConfigStorage storage = mapper.configStorage;
                     ReentrantLock lock = storage.lock;
                     // Loading happens under the storage lock, and finally releases the lock even
                     // if loading throws.
                     lock.lock();

                     JsonObjectMap configurations;
                     try {
                        configurations = storage.loadAllConfigurations();
                     } finally {
                        lock.unlock();
                     }

                     // Matching entries are first copied into a separate map and then written
                     // back, so configurations is never changed while its own entries are being
                     // iterated.
                     LinkedHashMap tracked = new LinkedHashMap<>();
                     for (Map.Entry entry : configurations.entrySet()) {
                        if (trackedKeys.contains(entry.getKey())) {
                           tracked.put(entry.getKey(), entry.getValue());
                        }
                     }
                     for (Map.Entry entry : (Set<Map.Entry>) tracked.entrySet()) {
                        // Each tracked bundle's entry is replaced by a JsonValue.copy made with
                        // the server's recordingAllowed value.
                        configurations.put(entry.getKey(), JsonValue.copy((JsonValue)entry.getValue(), recordingAllowed, null, 2));
                     }

                     // Entries with no setup get one built from writerHost and storeGroup, while
                     // entries that already hold a setup keep it.
                     LinkedHashMap withoutSetup = new LinkedHashMap<>();
                     for (Map.Entry entry : configurations.entrySet()) {
                        if (((JsonValue)entry.getValue()).setup == null) {
                           withoutSetup.put(entry.getKey(), entry.getValue());
                        }
                     }
                     for (Map.Entry entry : (Set<Map.Entry>) withoutSetup.entrySet()) {
                        configurations.put(entry.getKey(), JsonValue.copy((JsonValue)entry.getValue(), false, new SetupConfiguration(writerHost, storeGroup), 1));
                     }

                     ReentrantLock saveLock = storage.lock;
                     saveLock.lock();
                     try {
                        // The merged map is serialized to JSON and saved under the session
                        // configuration storage key, again while holding the storage lock.
                        PixelSampler.getPreferences().edit().putString("SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE", ConfigJsonSerializer.toJson(configurations)).apply();
                     } finally {
                        saveLock.unlock();
                     }

                     // The first argument tells whether the current bundle is among the tracked
                     // keys.
                     mapper.applyConfiguration(trackedKeys.contains(bundle), bundle, recordingAllowed, settings);

                     preferences.putString(settings.renderingMode, "SERVER_INTERNAL_RENDERING_MODE");
                     int frameRate = settings.frameRate;
                     preferences.putInt(frameRate, "LAST_CHECK_FRAMERATE");
                     int bitrate = settings.bitrate;
                     preferences.putInt(bitrate, "LAST_CHECK_BITRATE");

                     preferences.putBoolean(settings.analytics, "SERVER_ANALYTICS");
                     preferences.putBoolean(recordingAllowed, "SERVER_IS_ALLOWED_RECORDING");
                     preferences.putBoolean(settings.sensitive, "SERVER_IS_SENSITIVE");
                     // The (int) casts keep only the low 32 bits of each long duration.
                     preferences.putInt((int)settings.maxRecordDuration, "SERVER_MAX_RECORD_DURATION");
                     preferences.putInt((int)settings.maxSessionDuration, "SERVER_MAX_SESSION_DURATION");
                     preferences.putBoolean(settings.mobileData, "SERVER_MOBILE_DATA");
                     preferences.putBoolean(settings.canSwitchRenderingMode, "SERVER_CAN_SWITCH_RENDERING_MODE");
                     // A null storeGroup or writerHost throws NullPointerException here, before
                     // either value is stored.
                     storeGroup.getClass();
                     preferences.putString(storeGroup, "SERVER_STORE_GROUP");
                     writerHost.getClass();
                     preferences.putString(writerHost, "SERVER_WRITER_HOST");
                     long sessionTimeout = settings.sessionTimeout;
                     // The session timeout is written as a long through the preferences editor
                     // directly, unlike the durations above, which are narrowed to int.
                     PixelSampler.getPreferences().edit().putLong("SERVER_SESSION_TIMEOUT", sessionTimeout).apply();
                     preferences.putBoolean(settings.recordNetwork, "SERVER_RECORD_NETWORK");

                     // Only frame rates from 1 to 10 are accepted.
                     Integer validFrameRate;
                     if (frameRate >= 1 && frameRate <= 10) {
                        validFrameRate = frameRate;
                     } else {
                        validFrameRate = null;
                     }

                     // The new rate is applied and logged only in adaptive mode. For example, 15
                     // gives null and leaves the current rate, while 5 becomes the frame rate.
                     if (FrameRateConfig.adaptive && validFrameRate != null) {
                        FrameRateConfig.frameRate = validFrameRate;
                        LogAspect aspect = LogAspect.VIDEO_ENCODING;
                        aspect.getClass();
                        LogSeverity severity = LogSeverity.DEBUG;
                        if (AsyncHost.checkLog(aspect, false, severity).ordinal() == 0) {
                           BundleableCreator.logWithAspect(new StringBuilder().append("Set new framerate: frameRate = " + validFrameRate)
                                 .append(", [logAspect: ").append(aspect), ']', aspect, severity, "a");
                        }
                     }

                     LogAspect aspect = LogAspect.VIDEO_ENCODING;
                     aspect.getClass();
                     LogSeverity severity = LogSeverity.DEBUG;
                     if (AsyncHost.checkLog(aspect, false, severity).ordinal() == 0) {
                        BundleableCreator.logWithAspect(new StringBuilder().append("Set new bitrate: bitrate = " + bitrate)
                              .append(", [logAspect: ").append(aspect), ']', aspect, severity, "a");
                     }

                     // The bitrate is stored whatever its value and whatever the adaptive setting,
                     // and then refresh is called.
                     FrameRateConfig.bitrate = bitrate;
                     mapper.refresh();
                  } else {
                     // Without settings, only applyConfiguration runs, with null settings, and no
                     // preferences or stored configurations change.
                     mapper.applyConfiguration(trackedKeys.contains(bundle), bundle, recordingAllowed, null);
                  }
               }
            }

            return Unit.INSTANCE;
         }
      }

      ConfigResultHandler resultHandler = new ConfigResultHandler();
      recordingConfigApi.getClass();
      String key = this.apiKey;
      key.getClass();
      LogListener listener = AsyncHost.listener;
      LogAspect aspect = LogAspect.REST;
      LogSeverity severity = LogSeverity.DEBUG;
      if (AsyncHost.checkLog(aspect, false, severity).ordinal() == 0) {
         AsyncHost.log(aspect, severity, "CheckRecordingConfigApiHandler",
               MessageHelper.appendAspect("getRecordingConfiguration(): called, [logAspect: ", aspect, ']'));
      }

      // The request carries the identifier and key and is serialized to JSON as the post body.
      RecordingConfigRequest request = new RecordingConfigRequest(identifier, key);
      ProviderHolder providerHolder = recordingConfigApi.delegate;
      String body = ConfigJsonSerializer.toJson(request);
      Sink2 sink = new Sink2(resultHandler);
      providerHolder.getClass();
      RecordingCheckRequest recordingCheckRequest = new RecordingCheckRequest(body);
      HttpClient client = providerHolder.provider;
      // The success and error callbacks both wrap the same sink, which is built around
      // resultHandler.
      HttpClient.RequestCallbacks requestCallbacks = new HttpClient.RequestCallbacks(new SuccessForwarder(sink, 0), new ErrorForwarder(sink, 0));
      client.getClass();
      HttpClient.RequestTask task = new HttpClient.RequestTask(requestCallbacks);

      // The executor is created on the first post and kept in the client field, so later requests
      // reuse it.
      if (client.executor == null) {
         TimeUnit.SECONDS.getClass();
         client.executor = new RequestExecutor();
      }
      RequestExecutor executor = client.executor;
      // A missing executor is reported through task.fail with a RequestError instead of throwing.
      if (executor != null) {
         executor.enqueue(requestCallbacks, new PostTask(client, recordingCheckRequest, task));
      } else {
         task.fail(new HttpClient.RequestError("Could not enqueue post because executor is null"));
      }
      // This runs right after enqueueing, not when the reply arrives.
      handler.fetching.set(false);
      return Unit.INSTANCE;
   }
}
