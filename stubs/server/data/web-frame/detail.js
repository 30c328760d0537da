// Article, video, question and tribe post pages: the content, then its comments with votes,
// replies and (for the asker of a question) choosing the best answer.
var T = +document.body.getAttribute('data-type'), ID = P.targetId, owner = 0;
window.APP_Util = {
  modifyNewZanCount: function (id, praise) { var e = $('z' + id); if (e) e.innerHTML = praise; },
  onSelectBestAnswer: function () { comments(); }
};
call('getTargetConfig', {targetId: ID, targetType: '' + T});
api('api/content/detail', {targetType: T, targetId: ID}, function (j) {
  if (j.code != 1) { $('c').innerHTML = esc(j.msg); return; }
  var d = j.result, pics = d.pics || [];
  owner = d.isOwner;
  $('t').innerHTML = esc(d.title);
  $('m').innerHTML = esc((d.userInfo ? d.userInfo.userName : d.userName) + ' ' + (d.time || d.createTime || ''));
  var h = d.videoUrl ? '<video controls src="' + esc(d.videoUrl) + '"></video>' : '';
  if (T == 4) (d.contentItemList || []).forEach(function (c) {
    h += c.contentType == '1' ? '<p><img src="' + esc(c.content) + '"><br>' + esc(c.contentDesc) + '</p>' : c.contentType == '0' ? '<p>' + esc(c.content) + '</p>' : '';
  });
  else h += d.body + pics.map(function (p, i) { return '<img src="' + esc(p) + '" onclick="images(' + i + ')">'; }).join('');
  $('c').innerHTML = h;
  window.images = function (i) { call('openImages', {pos: i, imgs: pics.map(function (p) { return {picUrl: p, summary: d.title}; })}); };
  comments();
});
function comments() {
  api('api/comment/list', {targetType: T, targetId: ID, pageNo: 1, pageSize: 50}, function (j) {
    var l = j.result ? j.result.list : [];
    $('n').innerHTML = '评论 ' + (j.result ? j.result.total : 0);
    $('l').innerHTML = rows(l, function (c) {
      return '<li' + (c.cmtId == P.cmtId ? ' id="at"' : '') + '>' + (c.isBest ? '[最佳答案] ' : '') + '<b>' + esc(c.userName) + '</b>：' + esc(c.content)
        + (c.referContent ? '<br><span class="t">回复 ' + esc(c.referContent) + '</span>' : '') + (c.picUrl ? '<br><img src="' + esc(c.picUrl) + '">' : '')
        + '<br><span class="t">' + esc(c.time) + '</span><button onclick="zan(' + c.cmtId + ',1)">赞 <span id="z' + c.cmtId + '">' + c.praiseCount + '</span></button>'
        + '<button onclick="zan(' + c.cmtId + ',-1)">踩</button><button onclick="reply(' + c.cmtId + ')">回复</button>'
        + (T == 6 && owner ? '<button onclick="best(' + c.cmtId + ')">采纳</button>' : '') + '</li>';
    });
  });
}
function zan(id, v) { send('onAddZan', JSON.stringify({code: 1, cmtId: '' + id, praise: '' + v, type: '16'})); }
function reply(id) { send('onReplyCmt', JSON.stringify({cmtId: '' + id})); }
function best(id) { send('selectBestAnswer', JSON.stringify({cmtId: '' + id, questionId: ID, submitType: 'best'})); }
