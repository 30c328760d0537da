// Shared script of the local web frame pages: reads the ";key=value" fragment and talks to the app
// through window.WebViewJavascriptBridge (onJSCall events, proxyRequest for server calls).
var P = {};
location.hash.replace(/^#/, '').split(';').forEach(function (s) {
  var i = s.indexOf('=');
  if (i > 0) P[s.slice(0, i)] = decodeURIComponent(s.slice(i + 1));
});
if (P.night) document.documentElement.className += ' night';
if (P.font) document.documentElement.className += ' font-' + P.font;
function $(id) { return document.getElementById(id); }
function esc(s) { return String(s == null ? '' : s).replace(/[&<>"]/g, function (c) { return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;'}[c]; }); }
function bridge(cb) {
  if (window.WebViewJavascriptBridge) cb(window.WebViewJavascriptBridge);
  else document.addEventListener('WebViewJavascriptBridgeReady', function () { cb(window.WebViewJavascriptBridge); }, false);
}
function send(handler, data, cb) { bridge(function (b) { b.callHandler(handler, data, cb); }); }
function call(event, data, cb) { send('onJSCall', {event: event, data: data || {}}, cb); }
function api(url, params, cb) {
  call('proxyRequest', {url: url, method: 'post', params: params || {}}, function (r) {
    var j; try { j = JSON.parse(r); } catch (e) { j = {code: 0, msg: r}; }
    cb(j);
  });
}
function go(url, title) { call('openNew', {url: url, title: title || ''}); }
function rows(list, fmt) { return list && list.length ? '<ul>' + list.map(fmt).join('') + '</ul>' : '<p class="t">暂无内容</p>'; }
function item(i) { return '<li onclick="go(\'' + esc(i.url) + '\',\'' + esc(i.title) + '\')">' + esc(i.title) + ' <span class="t">' + esc(i.time) + '</span></li>'; }
