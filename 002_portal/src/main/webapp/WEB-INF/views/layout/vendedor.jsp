<%@ include file="topo.jspf" %>
<h1>Vendedor</h1>
<ul>
	<li><a href="${satellite}&amp;page=Corporativo/UC25/dv01">Conta indicador</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC09/dv01">Alterar senha</a></li>
</ul>
<%@ include file="pagina.jspf" %>
