(function (w) {
  if (w.pelvidorJsBridge) return;
  var seq = 0, callbacks = {};
  w.pelvidorJsBridge = {
    // Calls a native action: params (a string, or an object sent as its JSON) go as {"params": "..."}; callback gets {callerId, error, data: {msg, result}}.
    call: function (action, params, callback) {
      var id = 'cb_' + (++seq);
      if (callback) callbacks[id] = callback;
      var p = params == null ? '' : (typeof params === 'string' ? params : JSON.stringify(params));
      w.nativeJs.execute(action, JSON.stringify({ params: p }), callback ? id : '');
      return id;
    },
    // What the native side evaluates to answer a call.
    callByNative: function (res) {
      var cb = callbacks[res.callerId];
      if (cb) cb(res);
    }
  };
  if (typeof w.pelvidorJsBridgeReady === 'function') w.pelvidorJsBridgeReady(w.pelvidorJsBridge);
})(window);
