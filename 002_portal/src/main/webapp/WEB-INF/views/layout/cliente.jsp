<%@ include file="topo.jspf" %>
<h1>Cliente</h1>
<ul>
	<c:forEach items="${PrinevexUser.funcionalidades}" var="funcionalidade">
		<li><a href="${satellite}&amp;page=Corporativo/${funcionalidade.useCase}/dv01">${funcionalidade.descricao}</a></li>
	</c:forEach>
</ul>
<%@ include file="pagina.jspf" %>
