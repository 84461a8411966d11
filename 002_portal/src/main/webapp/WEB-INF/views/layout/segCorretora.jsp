<%@ include file="topo.jspf" %>
<h1>Seguradora / Corretora</h1>
<ul>
	<li><a href="${satellite}&amp;page=Corporativo/UC26/dv01">Cadastrar solicitação de instalação</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC27/dv01">Consultar solicitações de instalação</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC28/dv01">Enviar solicitações em lote</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC02/dv01">Consultar veículos</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC29/dv01">Cadastrar veículos para reinstalação</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC30/dv01">Ordens de reinstalação pendentes</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC09/dv01">Alterar senha</a></li>
</ul>
<%@ include file="pagina.jspf" %>
